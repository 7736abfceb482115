/*
 * Checks that the formatter puts a dash after the fifth of exactly eight digits and returns other
 * input, whether short or already dashed, unchanged.
 */
package br.com.talbetra.postalcode.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatPostalCodeUseCaseImplTest {

    private val format = FormatPostalCodeUseCaseImpl()

    @Test
    fun eightDigitsGainTheDashAfterTheFifth() {
        assertEquals("01310-100", format.execute("01310100"))
    }

    @Test
    fun otherLengthsAreLeftAsTyped() {
        assertEquals("0131010", format.execute("0131010"))
        assertEquals("01310-100", format.execute("01310-100"))
    }
}
