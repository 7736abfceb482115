/*
 * Describes one product personalization option, with every field nullable and defaulting to null
 * so a partial object can be built. Its Serializable nested characteristics let the whole object
 * serialize.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProductPersonalization(
    val sku: String? = null,
    val type: String? = null,
    val label: String? = null,
    val value: String? = null,
    val priceInCents: Int? = null,
    val enabled: Boolean? = null,
    val additionalDeliveryDays: Int? = null,
    val characteristics: ProductCharacteristic? = null
) : Serializable
