/*
 * Holds one prebuilt DispatchProductAnalytics. When invoked with a FirebaseLogger, it passes that
 * same instance to dispatchRecommendationClickItem without altering it.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics

internal class RecommendationClickItemLogger(
    private val dispatch: DispatchProductAnalytics
) : (FirebaseLogger) -> Unit {
    override fun invoke(firebaseLogger: FirebaseLogger) {
        firebaseLogger.dispatchRecommendationClickItem(dispatch)
    }
}
