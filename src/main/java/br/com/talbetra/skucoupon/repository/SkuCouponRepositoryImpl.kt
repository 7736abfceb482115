/*
 * Repository that forwards coupon check dates to a local data source, adding no caching or logic
 * of its own.
 */
package br.com.talbetra.skucoupon.repository

import talbetra.com.napps.localdatasource.skucoupon.SkuCouponLocalDataSource

class SkuCouponRepositoryImpl(private val localDataSource: SkuCouponLocalDataSource) : SkuCouponRepository {

    override suspend fun skuCouponCheckedDate(variantColorId: String): Long {
        // A missing record reads as 0L, so an unsaved id looks the same as one saved with date
        // zero.
        return localDataSource.getCoupon(variantColorId)?.checkedDate ?: 0L
    }

    override suspend fun saveSkuCoupon(variantColorId: String, checkedDate: Long) {
        localDataSource.saveCouponExpiration(variantColorId, checkedDate)
    }

    override suspend fun removeAll() {
        localDataSource.removeAll()
    }
}
