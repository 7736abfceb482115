/*
 * A shared BuyBoxPromotionViewModel callback that does nothing.
 */
package buybox.promotion

import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel

object NoOpViewModelAction : (BuyBoxPromotionViewModel) -> Unit {
    override fun invoke(viewModel: BuyBoxPromotionViewModel) {}
}
