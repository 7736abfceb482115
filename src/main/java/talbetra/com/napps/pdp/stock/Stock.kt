/*
 * Stock of one SKU from one seller; all-default fields give a no-argument constructor.
 */
package talbetra.com.napps.pdp.stock

import androidx.annotation.Keep

@Keep
data class Stock (
    val skuCode: String = "",
    val sellerId: String = "",
    val quantity: Int = 0,
    val lastUnits: Boolean = false,
    val hasShowStockStamp: Boolean = false
)
