/*
 * Contract for deciding whether a coupon date, given as a Long, is still valid.
 */
package br.com.talbetra.skucoupon.usecase

interface SkuCouponIsValidUseCase {

    fun execute(date: Long): Boolean
}
