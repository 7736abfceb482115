/*
 * Pairs two required strings, supportedChars and maxChars, and is Serializable so it can be passed
 * whole.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProductCharacteristic(
    val supportedChars: String,
    val maxChars: String
) : Serializable
