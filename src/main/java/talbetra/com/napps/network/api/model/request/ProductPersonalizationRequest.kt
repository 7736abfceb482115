/*
 * Request form of ProductPersonalization: sku, type and value are var, so they can be set after
 * construction, and characteristics uses the all-nullable ProductCharacteristicRequest.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ProductPersonalizationRequest(
    var sku: String? = null,
    var type: String? = null,
    val label: String? = null,
    var value: String? = null,
    val priceInCents: Int? = null,
    val enabled: Boolean? = null,
    val additionalDeliveryDays: Int? = null,
    val characteristics: ProductCharacteristicRequest? = null
) : Serializable
