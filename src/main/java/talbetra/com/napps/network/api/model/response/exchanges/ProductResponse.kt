/*
 * Describes one product by sku, name, image and size, and reuses the attribute value for color,
 * flavor and voltage, so each of the three carries its own code, label and names.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductResponse(val sku: String?,
                           val name: String?,
                           val image: ImageResponse?,
                           val color: ProductAttributeResponse?,
                           val flavor: ProductAttributeResponse?,
                           val voltage: ProductAttributeResponse?,
                           val size: String?) : Serializable {
    /**
     * The nested image and attribute values are printed through their own toString, or as null
     * when absent.
     */
    override fun toString(): String {
        return "ProductResponse(sku=$sku, name=$name, image=$image, color=$color, flavor=$flavor, voltage=$voltage, size=$size)"
    }
}
