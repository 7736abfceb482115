package coupon

import gg.b_2
import kotlinx.coroutines.withContext
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.skucoupon.SkuCouponLocalDataSource

class SkuCouponLocalDataSourceImpl(private val database: AppDatabase) : SkuCouponLocalDataSource {

    /**
     * Each call writes through withContext, so only the dispatcher it names runs the database
     * work.
     */
    override suspend fun saveCouponExpiration(sku: String, checkedDate: Long) =
        withContext(b_2.f) {
            database.addressDao().insert(SkuCoupon(sku, checkedDate))
        }

    override suspend fun getCoupon(sku: String): SkuCoupon? =
        withContext(b_2.f) {
            // Never returns null: a sku with no row gives a placeholder whose checkedDate is 0.
            database.addressDao().findBySku(sku) ?: SkuCoupon("", 0)
        }

    override suspend fun removeAll() = withContext(b_2.f) {
        database.addressDao().deleteAll()
    }
}
