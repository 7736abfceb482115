/*
 * A shared instance that accepts any Throwable and ignores it, so errors go unhandled.
 */
package app.shipping2

import kotlin.Unit

class NoOpErrorCallback : (Throwable) -> Unit {
	companion object {
		val instance = NoOpErrorCallback()
	}

	override fun invoke(error: Throwable) {

	}
}
