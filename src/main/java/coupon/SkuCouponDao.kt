/*
 * Room queries for sku_coupon rows: inserting replaces any row with the same SKU, and lookup
 * returns null when none exists.
 */
package coupon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SkuCouponDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cep: SkuCoupon)

    @Query("DELETE FROM sku_coupon")
    fun deleteAll()

    @Query("SELECT * FROM sku_coupon WHERE sku = :sku LIMIT 1")
    fun findBySku(sku: String): SkuCoupon?

}
