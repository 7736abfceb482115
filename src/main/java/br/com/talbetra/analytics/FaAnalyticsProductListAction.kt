/*
 * Wraps prepared product analytics and, when invoked with a FirebaseLogger, sends them as a
 * recommendation impression view rather than as a plain product list.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class FaAnalyticsProductListAction(private val dispatch: DispatchProductAnalytics): (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchRecommendationImpressionView(dispatch)
    }
}
