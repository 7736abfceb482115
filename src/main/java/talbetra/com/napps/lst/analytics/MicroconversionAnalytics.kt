/*
 * Contract for reporting a Firebase microconversion event, flagged by whether ad data accompanies
 * it.
 */
package talbetra.com.napps.lst.analytics

import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent

interface MicroconversionAnalytics {
    fun trackMicroconversion(firebaseEvent: FirebaseAnalyticsEvent, hasAdInformation: Boolean)
}
