/*
 * Immutable value holding a change-payment flag, the last request time in milliseconds (default
 * -1) and a try count (default 0).
 */
package talbetra.com.napps.myorders.orderdetail.checkpayment

import androidx.annotation.Keep

@Keep
data class CheckPaymentStatus(val allowChangePayment: Boolean,
                              val lastChangePaymentRequestInMillis: Long = -1L,
                              val numberOfTries: Int = 0)
