/*
 * Saves, reads and clears per-SKU check dates through the Room DAO. Each call switches to the IO
 * dispatcher, so callers can suspend from the main thread.
 */
package coupon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.skucoupon.SkuCouponLocalDataSource

class SkuCouponLocalDataSourceImpl(private val database: AppDatabase) : SkuCouponLocalDataSource {

    override suspend fun saveCouponExpiration(sku: String, checkedDate: Long) =
        withContext(Dispatchers.IO) {
            database.getSkuCouponDao().insert(SkuCoupon(sku, checkedDate))
        }

    override suspend fun getCoupon(sku: String): SkuCoupon? =
        withContext(Dispatchers.IO) {
            // Never yields null: a missing row becomes a SkuCoupon with an empty sku and
            // checkedDate 0, so callers must test those fields.
            database.getSkuCouponDao().findBySku(sku) ?: SkuCoupon("", 0)
        }

    override suspend fun removeAll() = withContext(Dispatchers.IO) {
        database.getSkuCouponDao().deleteAll()
    }
}
