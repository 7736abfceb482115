/*
 * Suspending store of coupon expirations keyed by sku; getCoupon may return null, and removeAll
 * clears everything.
 */
package talbetra.com.napps.localdatasource.skucoupon

import coupon.SkuCoupon

interface SkuCouponLocalDataSource {
    suspend fun saveCouponExpiration(sku: String, expireInMillis: Long)
    suspend fun getCoupon(sku: String): SkuCoupon?
    suspend fun removeAll()
}
