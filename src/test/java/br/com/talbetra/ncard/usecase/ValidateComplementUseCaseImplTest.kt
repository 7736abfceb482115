/*
 * Checks that an address complement may be empty and passes at fifteen characters, while the
 * sixteen-character "Apartamento 1203" fails.
 */
package br.com.talbetra.ncard.usecase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateComplementUseCaseImplTest {

    private val validate = ValidateComplementUseCaseImpl()

    @Test
    fun complementIsOptionalButLimitedToFifteenCharacters() {
        assertTrue(validate.execute(""))
        assertTrue(validate.execute("Apto 12 Bloco B"))
        assertFalse(validate.execute("Apartamento 1203"))
    }
}
