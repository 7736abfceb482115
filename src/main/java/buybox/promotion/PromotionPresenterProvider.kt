/*
 * Creates a new PromotionPresenter on each call, with the given module as its list view.
 */
package buybox.promotion

import talbetra.com.napps.buybox.promotion.BuyBoxPromotionModule

class PromotionPresenterProvider(private val module: BuyBoxPromotionModule) : () -> PromotionPresenter {
    override fun invoke(): PromotionPresenter = PromotionPresenter(module)
}
