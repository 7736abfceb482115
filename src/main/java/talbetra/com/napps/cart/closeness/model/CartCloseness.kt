/*
 * Base type for cart closeness benefits. Every field defaults to an empty string or false, so
 * subclasses supply only what they have.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
sealed class CartCloseness(
    val benefitTitle: String = "",
    val benefitDescription: String = "",
    val benefitSuccess: String = "",
    val clsLink: String = "",
    val matched: Boolean = false,
    val coupon: String = "",
    val successFooter: String = ""
)
