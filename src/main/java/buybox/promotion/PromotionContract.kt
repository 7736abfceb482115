/*
 * Declares what PromotionPresenter implements: bind a SKU's closeness promotions, remove one
 * entry, and refresh one shown model.
 */
package buybox.promotion

import br.com.talbetra.model.domain.product.ClosenessDomain
import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel
import talbetra.com.napps.pdp.domain.SkuDomain

interface PromotionContract {
    fun bindSku(sku: SkuDomain)
    fun removePromotion(closeness: ClosenessDomain)
    fun showPromotion(buyBoxPromotionViewModel: BuyBoxPromotionViewModel)
}
