/*
 * Quantity for one SKU; lastUnits is mutable and the class Serializable.
 */
package talbetra.com.napps.pdp.stock

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StockResponse(
    val sku: String,
    val quantity: Int,
    var lastUnits: Boolean
) : Serializable
