/*
 * Declares how a product page view is reported for tracking.
 */
package app.nordalia

interface NordaLiaTracking {
    fun sendPageViewEvent(productId: String, position: Int, date: String)
}
