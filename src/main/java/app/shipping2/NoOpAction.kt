/*
 * A shared instance that does nothing when called, for slots needing a no-argument callback.
 */
package app.shipping2

class NoOpAction : () -> Unit{
	companion object {
		val instance = NoOpAction()
	}

	override fun invoke() {

	}
}
