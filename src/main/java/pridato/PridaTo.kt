/*
 * Contract for a checkout tracker: a start date, a timed page view and an event map.
 */
package pridato

import java.util.Date

interface PridaTo {
    fun setStartDate(startDate: Date)
    fun trackPageView(finishDate: Date, date: String)
    fun trackEvent(params: Map<String, Any?>)
}
