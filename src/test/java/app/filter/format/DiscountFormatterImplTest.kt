/*
 * Checks that DiscountFormatterImpl adds a percent sign after both bounds of a range.
 */
package app.filter.format

import org.junit.Assert.assertEquals
import org.junit.Test

class DiscountFormatterImplTest {

    @Test
    fun eachBoundOfTheRangeGetsAPercentSign() {
        assertEquals("10% - 30%", DiscountFormatterImpl().execute("10 - 30"))
    }
}
