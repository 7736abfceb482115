/*
 * Tracks events and screens; only trackEvent accepts a null event, and it also takes a wrapPush
 * flag.
 */
package talbetra.com.napps.utils

interface KpiRepository {
    fun trackEvent(event: String?, wrapPush: Boolean)
    fun trackScreen(screenName: String)
    fun trackEventWithLabel(event: String, label: String)
}
