/*
 * The list view PromotionPresenter drives: clear, show one or many, hide, empty state and refresh.
 * maxNumberShow caps how many promotions are visible at once.
 */
package buybox.promotion

import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel

interface PromotionListView {

    val maxNumberShow: Int
    fun clearPromotions()
    fun showPromotion(model: BuyBoxPromotionViewModel)
    fun showPromotions(promotions: List<BuyBoxPromotionViewModel>)
    fun hidePromotion(model: BuyBoxPromotionViewModel)
    fun showEmptyState()
    fun refreshPromotion(model: BuyBoxPromotionViewModel)
}
