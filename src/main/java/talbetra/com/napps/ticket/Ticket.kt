/*
 * Sealed base type, so a when over Ticket can cover every variant; each subclass supplies the
 * nullable code.
 */
package talbetra.com.napps.ticket

import androidx.annotation.Keep

@Keep
sealed class Ticket(
    val code: String?
)
