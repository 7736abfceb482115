/*
 * Captures eight promotion and event strings at construction and, when invoked as a function,
 * writes each one onto the matching field of a DispatchBanner.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchBanner

internal class ClickViewPromotionDispatch(
    private val creativeName: String,
    private val promotionName: String,
    private val promotionId: String,
    private val creativeSlot: String,
    private val eventAction: String,
    private val eventCategory: String,
    private val eventLabel: String,
    private val pageType: String
) : (DispatchBanner) -> Unit {
    /**
     * This overwrites whatever those eight banner fields held before; the caller supplies the
     * banner, so this object never creates one.
     */
    override fun invoke(banner: DispatchBanner) {
        banner.creativeName = creativeName
        banner.promotionName = promotionName
        banner.promotionId = promotionId
        banner.creativeSlot = creativeSlot
        banner.eventAction = eventAction
        banner.eventCategory = eventCategory
        banner.eventLabel = eventLabel
        banner.pageType = pageType
    }
}
