/*
 * Maps a ClosenessDomain to a BuyBoxPromotionViewModel, turning every missing field, including a
 * null communication, into an empty string.
 */
package app.buybox2

import br.com.talbetra.model.domain.product.ClosenessDomain
import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel

fun ClosenessDomain.toPromotionViewModel(): BuyBoxPromotionViewModel {
    val comm = this.communication
    val stamp = comm?.stamp ?: ""
    val desc = comm?.description ?: ""
    val type = this.type ?: ""
    val code = comm?.couponCode ?: ""
    val url = this.listUrl ?: ""
    // Argument order is stamp, description, type, coupon code, list URL.
    return BuyBoxPromotionViewModel(stamp, desc, type, code, url)
}
