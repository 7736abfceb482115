/*
 * Checks the Long expiry extensions against a fixed reference time and against the clock when no
 * reference is given, and checks that dateNowInMillis tracks the current time.
 */
package br.com.talbetra.util

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateExtentionsTest {

    private val reference = 1_700_000_000_000L
    /**
     * With days turned into milliseconds, 8 days before the reference falls outside a 7-day window
     * and 6 days falls inside it.
     */
    private fun daysBefore(days: Long) = reference - TimeUnit.DAYS.toMillis(days)

    @Test
    fun dateOlderThanTheWindowIsExpired() {
        assertTrue(daysBefore(8).isExpired(7, reference))
        assertFalse(daysBefore(8).isNotExpired(7, reference))
    }

    @Test
    fun dateInsideTheWindowIsNotExpired() {
        assertFalse(daysBefore(6).isExpired(7, reference))
    }

    @Test
    fun withoutAReferenceNowIsUsed() {
        val now = System.currentTimeMillis()
        assertTrue((now - TimeUnit.DAYS.toMillis(8)).isExpired(7))
        assertFalse((now - TimeUnit.DAYS.toMillis(6)).isExpired(7))
    }

    @Test
    fun nowIsTheCurrentTimeAfterAPlus() {
        // The result of plus is discarded; the test only checks that dateNowInMillis still reports
        // the clock afterwards, within a minute.
        Date(0).plus(1)
        assertTrue(abs(dateNowInMillis() - System.currentTimeMillis()) < TimeUnit.MINUTES.toMillis(1))
    }
}
