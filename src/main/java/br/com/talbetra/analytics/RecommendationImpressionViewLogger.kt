/*
 * Keeps a prebuilt DispatchProductAnalytics, and each time it is invoked with a FirebaseLogger,
 * sends that same object to dispatchRecommendationImpressionView unchanged.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class RecommendationImpressionViewLogger(
    private val dispatch: DispatchProductAnalytics
) : (FirebaseLogger) -> Unit {

    override fun invoke(firebaseLogger: FirebaseLogger) {
        firebaseLogger.dispatchRecommendationImpressionView(dispatch)
    }
}
