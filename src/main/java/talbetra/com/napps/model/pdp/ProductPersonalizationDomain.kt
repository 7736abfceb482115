/*
 * Non-null form of ProductPersonalization with empty-string, zero and false defaults (priceInCents
 * stays nullable), plus a sellerIdSelected field that the shown mappings neither fill nor send.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductPersonalizationDomain(
    var sku: String = "",
    var type: String = "",
    val label: String = "",
    var value: String = "",
    var sellerIdSelected: String = "",
    var priceInCents: Int? = 0,
    var enabled: Boolean = false,
    var additionalDeliveryDays: Int = 0,
    val characteristics: ProductCharacteristicDomain = ProductCharacteristicDomain(),
    val prices: List<PricePersonalization> = emptyList(),
) : Serializable
