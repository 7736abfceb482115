/*
 * Holds the fields of one promotion impression as a function value that can be stored or passed
 * around. Invoking it on a FirebaseLogger sends those fields as an impression-view event.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

@Suppress("LongParameterList")
internal class ViewPromotionImpression(
    private val creativeName: String,
    private val promotionName: String,
    private val promotionId: String,
    private val creativeSlot: String,
    private val eventAction: String,
    private val eventCategory: String,
    private val eventLabel: String,
    private val pageType: String
) : (FirebaseLogger) -> Unit {
    override fun invoke(fa: FirebaseLogger) {
        // The this@ label is required because the builder receiver has properties with the same
        // names; without it, each assignment would copy the receiver's own property onto itself.
        fa.dispatchImpressionView {
            creativeName = this@ViewPromotionImpression.creativeName
            promotionName = this@ViewPromotionImpression.promotionName
            promotionId = this@ViewPromotionImpression.promotionId
            creativeSlot = this@ViewPromotionImpression.creativeSlot
            eventAction = this@ViewPromotionImpression.eventAction
            eventCategory = this@ViewPromotionImpression.eventCategory
            eventLabel = this@ViewPromotionImpression.eventLabel
            pageType = this@ViewPromotionImpression.pageType
        }
    }
}
