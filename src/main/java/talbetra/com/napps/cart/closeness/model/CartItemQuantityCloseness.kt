/*
 * Item-quantity closeness. It maps its own fields onto the base type, leaving coupon and
 * successFooter at their defaults. The footer, total, missing and label fields exist only here.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class CartItemQuantityCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val total: Int,
    val missing: Int,
    val lstLink: String,
    val match: Boolean,
    val label: List<String> = listOf()
) : CartCloseness(
    benefitTitle = title,
    benefitDescription = description,
    benefitSuccess = success,
    clsLink = lstLink,
    matched = match
)
