/*
 * A contract with two states for the buy button: unavailable or available.
 */
package app.buybox

interface BuyBoxState {
    fun showUnavailable()
    fun available()
}
