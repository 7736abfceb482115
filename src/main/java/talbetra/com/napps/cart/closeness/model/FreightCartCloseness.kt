/*
 * Freight cart-closeness model holding a target and a missing price as whole Int values, so no
 * fractional amounts.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class FreightCartCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    val lstLink: String,
    val match: Boolean
) : CartCloseness(title, description, success, lstLink, match)
