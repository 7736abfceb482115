/*
 * Ticket whose non-null coupon code is also passed up as its base code.
 */
package talbetra.com.napps.ticket

import androidx.annotation.Keep

@Keep
data class CouponTicket(
    val couponCode: String
) : Ticket(couponCode)
