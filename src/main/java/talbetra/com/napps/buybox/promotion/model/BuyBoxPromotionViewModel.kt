/*
 * Serializable promotion data; name, description and type are fixed, while coupon number and list
 * link can change.
 */
package talbetra.com.napps.buybox.promotion.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BuyBoxPromotionViewModel(
    val name: String,
    val description: String,
    val type: String,
    var couponNumber: String,
    var promotionListLink: String
) : Serializable
