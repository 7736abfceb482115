/*
 * Summarizes a seller with name, logo, two flags and a nested rating, all nullable, while the
 * banner list is declared non-null.
 */
package talbetra.com.napps.network.api.model.response.sellerpage

import androidx.annotation.Keep
import br.com.talbetra.model.response.banner.BannerResponse

@Keep
data class SellerPageSimpleResponse(
    val name: String?,
    val logoUrl: String?,
    val productQuality: Boolean?,
    val recommendedBuy: Boolean?,
    val rating: RatingResponse?,
    val banners: List<BannerResponse>
)
