/*
 * Holds a total discount in cents and its promotions, both defaulting to empty or zero.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BenefitDomain(
    val totalDiscountInCents: Int = 0,
    val promotions: List<PromotionDomain> = emptyList()
): Serializable
