/*
 * Checks coupon validity against a fixed clock: a time 47 hours before the fixed now is still
 * valid and one 48 hours before is not, so the 48-hour window excludes its end.
 */
package br.com.talbetra.skucoupon.usecase

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import talbetra.com.napps.localdatasource.time.TimeRepository

class SkuCouponIsValidImplTest {

    private val now = 1_700_000_000_000L
    private val couponCheck = SkuCouponIsValidImpl(object : TimeRepository {
        override fun getCurrentTime() = now
    })

    @Test
    fun couponIsValidForFortyEightHours() {
        assertTrue(couponCheck.execute(now - TimeUnit.HOURS.toMillis(47)))
        assertFalse(couponCheck.execute(now - TimeUnit.HOURS.toMillis(48)))
    }
}
