/*
 * A shared instance that accepts a string and an integer and ignores both.
 */
package app.shipping2

class NoOpIntCallback : (String, Int) -> Unit {
	companion object {
		val instance = NoOpIntCallback()
	}

	override fun invoke(p1: String, p2: Int) {

	}
}
