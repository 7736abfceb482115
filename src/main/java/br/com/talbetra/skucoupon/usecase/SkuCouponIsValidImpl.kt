/*
 * Decides whether a coupon date is still valid by comparing it, plus a 48-hour window, with the
 * repository's current time.
 */
package br.com.talbetra.skucoupon.usecase

import talbetra.com.napps.localdatasource.time.TimeRepository

/**
 * 48 hours in milliseconds: 48 * 60 * 60 * 1000 = 172,800,000.
 */
private const val LIMIT_DATE = 48 * 60 * 60 * 1000L

class SkuCouponIsValidImpl(private val timeRepository: TimeRepository) : SkuCouponIsValidUseCase {

    override fun execute(date: Long) =
        (date + LIMIT_DATE) > timeRepository.getCurrentTime()
}
