/*
 * Kept data record that adds footer text and total and missing counts to the fields it passes on
 * to CartCloseness.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class TakeXpayYcartCloseness(
    val title: String,
    val description: String,
    val success: String,
    val footer: String,
    val total: Int,
    val missing: Int,
    val lstLink: String,
    val match: Boolean
) : CartCloseness(title, description, success, lstLink, match)
