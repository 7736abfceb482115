/*
 * Room row storing one check timestamp per SKU, keyed by SKU.
 */
package coupon

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sku_coupon")
data class SkuCoupon(
    @PrimaryKey val sku: String,
    val checkedDate: Long
)
