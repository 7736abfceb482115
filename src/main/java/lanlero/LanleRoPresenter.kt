/*
 * Presenter contract that takes promotions or a SKU, decides on stamp and freight discount
 * display, and reports whether the stamp is shown.
 */
package lanlero

import talbetra.com.napps.pdp.domain.PromotionDomain
import talbetra.com.napps.pdp.domain.SkuDomain

interface LanleRoPresenter {
    fun onPromotionsLoaded(promotions: List<PromotionDomain>?)
    fun hasFreightDiscount(sku: SkuDomain): Boolean
    fun updateFreightDiscountVisibility()
    fun isStampShown(): Boolean
}
