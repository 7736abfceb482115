/*
 * Ticket with a nullable billing slip code, which becomes its base code, plus a hideObs flag.
 */
package talbetra.com.napps.ticket

import androidx.annotation.Keep

@Keep
data class BillingSlipTicket(
    val billingSlipCode: String?,
    val hideObs: Boolean
) : Ticket(billingSlipCode)
