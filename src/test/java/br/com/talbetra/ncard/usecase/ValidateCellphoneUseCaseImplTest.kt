/*
 * Checks that a masked phone number passes with eleven digits, as a mobile has, and fails with
 * ten, as a landline has.
 */
package br.com.talbetra.ncard.usecase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateCellphoneUseCaseImplTest {

    private val validate = ValidateCellphoneUseCaseImpl()

    @Test
    fun maskedMobileWithElevenDigitsPasses() {
        assertTrue(validate.execute("(11) 91234-5678"))
    }

    @Test
    fun landlineWithTenDigitsFails() {
        assertFalse(validate.execute("(11) 1234-5678"))
    }
}
