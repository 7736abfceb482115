/*
 * Contract for timing a cart page view from its start to its reported finish.
 */
package app.cart.tracking

import java.util.Date

interface CartNordaLiaTracker {
    fun trackStart(startDate: Date, pageType: String)

    fun sendPageViewCartEvent(finishDate: Date, date: String)
}
