/*
 * A shared instance that does nothing when called, for slots needing a no-argument callback.
 */
package app.shipping2

class NoOpCallback : () -> Unit {
	companion object {
		val instance = NoOpCallback()
	}

	override fun invoke() {

	}
}
