/*
 * Contract for sending screen-view, content and microconversion-catalog events, each under a
 * caller-chosen event name, with a dispatch model supplying the parameters; FirebaseAnalyticsImpl
 * implements it over the Firebase SDK.
 */
package br.com.talbetra.analytics.firebase

import br.com.talbetra.analytics.firebase.model.DispatchContent
import br.com.talbetra.analytics.firebase.model.DispatchManualScreenView
import br.com.talbetra.analytics.firebase.model.DispatchMicroconversionCatalog

interface FirebaseAnalytics {
    fun sendScreenViewEvent(eventName: String, dispatchManualScreenView: DispatchManualScreenView)
    fun sendContentEvent(eventName: String, dispatchManualContent: DispatchContent)
    fun sendMicroconversionCatalogEvent(
        eventName: String,
        microconversionCatalog: DispatchMicroconversionCatalog
    )
}
