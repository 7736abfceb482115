/*
 * Pairs a total cents discount with a promotion list; both default null.
 */
package talbetra.com.napps.network.api.model.response.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentBenefitResponse(
    val totalDiscountInCents: Int? = null,
    val promotions: List<PromotionResponse>? = null
) : Serializable
