/*
 * Checks that validation accepts the nine-character dashed form the formatter produces and rejects
 * the same eight digits without the dash.
 */
package br.com.talbetra.postalcode.usecase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatePostalCodeUseCaseImplTest {

    private val validate = ValidatePostalCodeUseCaseImpl()

    @Test
    fun onlyTheFormattedLengthIsAccepted() {
        assertTrue(validate.execute(FormatPostalCodeUseCaseImpl().execute("01310100")))
        assertFalse(validate.execute("01310100"))
    }
}
