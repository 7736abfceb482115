/*
 * Contract for sending a page-view event with a quantity and date.
 */
package app.home.tracking

interface NordaLiaTracking {
	fun sendPageViewEvent(qntA: Int, date: String)
}
