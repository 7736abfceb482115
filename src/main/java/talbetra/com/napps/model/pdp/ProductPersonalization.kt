package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field except prices is optional; prices has no default and must be supplied.
 */
@Keep
data class ProductPersonalization(
    var sku: String? = null,
    var type: String? = null,
    val label: String? = null,
    var value: String? = null,
    val priceInCents: Int? = null,
    val enabled: Boolean? = null,
    val additionalDeliveryDays: Int? = null,
    val characteristics: ProductCharacteristic? = null,
    val prices: List<PricePersonalization>,
) : Serializable
