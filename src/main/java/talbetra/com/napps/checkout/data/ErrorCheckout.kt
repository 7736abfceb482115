/*
 * Kept data holder pairing a checkout error message with its code string.
 */
package talbetra.com.napps.checkout.data

import androidx.annotation.Keep

@Keep
data class ErrorCheckout(val message: String, val code: String)
