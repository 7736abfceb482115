package br.com.talbetra.skucoupon.repository

/**
 * Stores per variant-color coupon check timestamps and can clear them all.
 */
interface SkuCouponRepository {
    suspend fun skuCouponCheckedDate(variantColorId: String) : Long
    suspend fun saveSkuCoupon(variantColorId: String, checkedDate: Long)
    suspend fun removeAll()
}
