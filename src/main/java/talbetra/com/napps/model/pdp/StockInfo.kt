/*
 * Serializable stock snapshot for one sku: its quantity and a lastUnits flag.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StockInfo(
    val sku: String,
    val quantity: Int,
    val lastUnits: Boolean
) : Serializable
