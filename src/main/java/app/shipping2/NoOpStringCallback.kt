/*
 * A shared instance that accepts a single string and ignores it.
 */
package app.shipping2

class NoOpStringCallback : (String) -> Unit {
	companion object {
		val instance = NoOpStringCallback()
	}

	override fun invoke(p1: String) {

	}
}
