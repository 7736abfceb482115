/*
 * Combo cart-closeness model: footer, total and missing stay here, while the other five values
 * also go to CartCloseness.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class ComboCartCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val total: Int,
    val missing: Int,
    val lstLink: String,
    val match: Boolean
) : CartCloseness(title, description, success, lstLink, match)
