/*
 * Checks that a masked real amount, with thousand dots and a decimal comma, becomes a plain
 * dot-decimal string.
 */
package br.com.talbetra.ncard.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertMonthlyIncomeUseCaseImplTest {

    @Test
    fun maskedRealsBecomeADecimalNumber() {
        assertEquals("1234.56", ConvertMonthlyIncomeUseCaseImpl().execute("R$ 1.234,56"))
    }
}
