/*
 * Forwards a tracked event's name to the Firebase analytics wrapper as a catalog microconversion,
 * tagged with a context and an origin chosen by whether the event came from search.
 */
package analytics.microconversion

import br.com.talbetra.analytics.firebase.FirebaseAnalytics
import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent
import br.com.talbetra.analytics.firebase.model.DispatchMicroconversionCatalog
import talbetra.com.napps.lst.analytics.MicroconversionAnalytics

class MicroconversionAnalyticsImpl(private val analytics: FirebaseAnalytics): MicroconversionAnalytics {
    override fun trackMicroconversion(event: FirebaseAnalyticsEvent, isSearch: Boolean) {
        val context = if (isSearch) "search" else "list"
        // Only the non-search case gives the origin a different value from the context: false
        // gives context "list" but origin "lst".
        val origin =  if (isSearch) "search" else "lst"
        analytics.sendMicroconversionCatalogEvent(event.eventName, DispatchMicroconversionCatalog(context, origin))
    }
}
