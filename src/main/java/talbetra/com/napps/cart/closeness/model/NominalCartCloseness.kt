/*
 * Nominal cart-closeness model; beyond the freight fields it adds indexMissing, a Float and the
 * only non-integer measure among these variants.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class NominalCartCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val targetPriceInCents: Int,
    val missingPriceInCents: Int,
    val indexMissing: Float,
    val lstLink: String,
    val match: Boolean
) : CartCloseness(title, description, success, lstLink, match)
