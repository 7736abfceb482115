/*
 * Mutable request record where only affiliate is required and time defaults to creation in epoch
 * milliseconds.
 */
package talbetra.com.napps.model

import androidx.annotation.Keep

@Keep
data class NsafRequest @JvmOverloads constructor(
    var affiliate: String,
    var codeAffiliate: String? = "",
    var campaign: String? = "",
    var orderId: String? = "",
    var source: String? = "",
    var value: Double = 0.0,
    var time: Long = System.currentTimeMillis(),
    var serverTime: Long? = null
)
