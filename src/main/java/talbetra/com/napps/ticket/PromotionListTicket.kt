/*
 * Ticket for a named promotion list with a link; the nullable promotion code becomes the base
 * code.
 */
package talbetra.com.napps.ticket

import androidx.annotation.Keep

@Keep
data class PromotionListTicket(
    val promotionName: String,
    val promotionCode: String?,
    val promotionListLink: String
) : Ticket(promotionCode)
