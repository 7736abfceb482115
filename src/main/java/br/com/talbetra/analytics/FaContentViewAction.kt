/*
 * Holds prepared product analytics and, when run against a FirebaseLogger, reports them unchanged
 * through the logger's content-view dispatch.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class FaContentViewAction(private  val dispatchProductAnalytics: DispatchProductAnalytics): (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchContentView(dispatchProductAnalytics)
    }
}
