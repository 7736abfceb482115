/*
 * Holds the same two strings as ProductCharacteristic, but both are nullable and default to null,
 * so either may be left out.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProductCharacteristicRequest(
    val supportedChars: String? = null,
    val maxChars: String? = null
) : Serializable
