/*
 * Coupon cart-closeness model; unlike the other variants, it also passes couponCode to the
 * CartCloseness constructor.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

/**
 * Footer and both price fields stay only in this class.
 */
@Keep
data class CouponCartCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    val lstLink: String,
    val match: Boolean,
    val couponCode: String
) : CartCloseness(title, description, success, lstLink, match, couponCode)
