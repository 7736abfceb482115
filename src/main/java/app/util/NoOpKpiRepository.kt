/*
 * Implements KpiRepository with methods that discard every call, so code that needs a tracker can
 * run without recording any screen or event.
 */
package app.util

import talbetra.com.napps.utils.KpiRepository

class NoOpKpiRepository : KpiRepository {

    override fun trackEvent(eventCategory: String?, viewType: Boolean) {
        // no op
    }

    override fun trackScreen(screen: String) {
        // no op
    }

    override fun trackEventWithLabel(eventCategory: String, eventLabel: String) {
        // no op
    }
}
