/*
 * Holds one sellable SKU for the product page as a serializable value: its texts, dimensions,
 * visibility and delivery flags, prices, size, voltage, stamps, closeness data and stock details.
 * Every property has an empty or zero default, so a partial instance can be built.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep

import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.model.domain.stamp.StampDomain

import java.io.Serializable

import talbetra.com.napps.model.pdp.AttributeDomain

/**
 * The var flags, closeness and ean can change after construction, and equals and hashCode read
 * their current values.
 */
@Keep
data class SkuDomain constructor(
    val sku: String = "",
    val name: String = "",
    val description: String = "",
    val longDescription: String = "",
    val weightInGrams: Int = 0,
    val heightInCm: Float = 0f,
    val widthInCm: Float = 0f,
    val depthInCm: Float = 0f,
    var visible: Boolean = false,
    var available: Boolean = false,
    var talbetraDelivery: Boolean = false,
    val prices: List<PriceDomain> = emptyList(),
    val size: SizeDomain = SizeDomain(),
    val voltageResponse: VoltageDomain = VoltageDomain(),
    val origin: String = "",
    val image: String = "",
    val stamps: List<StampDomain> = emptyList(),
    var closeness: List<ClosenessDomain> = emptyList(),
    val stockInfo: StockInfoDomain = StockInfoDomain(),
    var interactiveDiscount: Boolean = false,
    var ean: String = "",
    val itemCloseness: ItemClosenessDomain = ItemClosenessDomain()
) : Serializable {
    /**
     * Not stored: it is rebuilt from size and voltageResponse on every read, so it follows those
     * fields and is left out of equals and copy.
     */
    val attribute: AttributeDomain
        get() = AttributeDomain.create(size, voltageResponse)
}
