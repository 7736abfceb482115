/*
 * Passes its first five fields to the base positionally, so their order must match the base
 * constructor. successLinkText becomes successFooter, and coupon stays empty.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class TordeRelDiscountCloseness(
    val title: String,
    val description: String,
    val success: String,
    val successLinkText: String,
    val footer: String,
    val lstLink: String,
    val match: Boolean,
    val eligibleQuantity: Int,
    val allowedQuantity: Int
) : CartCloseness(
    title,
    description,
    success,
    lstLink,
    match,
    successFooter = successLinkText
)
