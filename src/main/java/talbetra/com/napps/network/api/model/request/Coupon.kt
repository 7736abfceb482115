/*
 * Describes a coupon code with an optional message; the used and valid flags default to false.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Coupon (
    val code: String?,
    val message: Message? = null,
    val isUsed: Boolean = false,
    val isValid: Boolean = false
): Serializable
