/*
 * Carries stock details for one SKU; by default the quantity is zero and lastUnits is false.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class StockInfoDomain (
    val sku: String = "",
    val quantity: Int = 0,
    val lastUnits: Boolean = false
) : Serializable
