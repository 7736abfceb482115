package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

/**
 * Prices are whole cents, so 19990 is 199.90. This is the one variant that passes couponCode
 * through to CartCloseness; the others leave it out.
 */
@Keep
data class CouponCartCloseness(
    override val title: String,
    override val description: String,
    override val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    override val lstLink: String,
    override val match: Boolean,
    override val couponCode: String
) : CartCloseness(
    title = title,
    description = description,
    success = success,
    lstLink = lstLink,
    match = match,
    couponCode = couponCode
)
