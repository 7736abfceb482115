/*
 * Works like the content-view action but routes the same product analytics to the logger's
 * separate dispatchFbContentView call instead of dispatchContentView.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class FaFbContentViewAction(private val dispatchProductAnalytics: DispatchProductAnalytics) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchFbContentView(dispatchProductAnalytics)
    }
}
