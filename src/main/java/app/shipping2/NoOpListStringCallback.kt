/*
 * A shared instance that accepts a list and a string and ignores both.
 */
package app.shipping2

class NoOpListStringCallback : (List<*>, String) -> Unit {
	companion object {
		val instance = NoOpListStringCallback()
	}

	override fun invoke(p1: List<*>, p2: String) {

	}
}
