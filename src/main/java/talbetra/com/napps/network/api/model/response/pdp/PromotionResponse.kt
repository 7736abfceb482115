/*
 * Describes one promotion with nullable fields that all default to null, so any subset may be
 * present. Only two field names mark their values as cents.
 */
package talbetra.com.napps.network.api.model.response.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PromotionResponse(
    val amount: Int? = null,
    val totalDiscountInCents: Int? = null,
    val discountInCents: Int? = null,
    val installmentLimit: Int? = null,
    val installmentValue: Int? = null,
    val promotionId: String? = null,
    val promotionImage: String? = null,
    val promotionName: String? = null,
    val type: String? = null,
    val unit: String? = null,
    val paymentMethod: String? = null
) : Serializable
