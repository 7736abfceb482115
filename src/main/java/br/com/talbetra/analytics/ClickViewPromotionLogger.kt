/*
 * Holds the same eight promotion strings. When invoked with a FirebaseLogger, it hands
 * dispatchClickView a ClickViewPromotionDispatch built from them, so the banner fields are set by
 * that dispatch rather than here.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class ClickViewPromotionLogger(
    private val creativeName: String,
    private val promotionName: String,
    private val promotionId: String,
    private val creativeSlot: String,
    private val eventAction: String,
    private val eventCategory: String,
    private val eventLabel: String,
    private val pageType: String
) : (FirebaseLogger) -> Unit {
    override fun invoke(firebaseLogger: FirebaseLogger) {
        // The argument order must match the dispatch constructor, since all eight parameters are
        // positional Strings and a swap would still compile.
        firebaseLogger.dispatchClickView(ClickViewPromotionDispatch(
            creativeName, promotionName, promotionId, creativeSlot, eventAction, eventCategory, eventLabel, pageType
        ))
    }
}
