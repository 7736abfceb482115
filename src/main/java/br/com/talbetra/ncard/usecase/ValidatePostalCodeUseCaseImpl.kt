/*
 * Accepts a postal code when, after every hyphen is removed, exactly eight characters remain.
 * Those characters must also be matched in full by RegexUtils.onlyNumbersRegex().
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidatePostalCodeUseCaseImpl : ValidatePostalCodeUseCase {
    @Suppress("MagicNumber")
    private val POSTAL_CODE_SIZE = 8
    private val POSTAL_CODE_SEPARATOR = "-"

    override fun execute(postalCode: String): Boolean {
        // Every hyphen is removed, not only one, so "12345-678" becomes "12345678", which has the
        // required eight characters.
        val numericCode = postalCode.replace(POSTAL_CODE_SEPARATOR, "")

        return numericCode.isNotEmpty() &&
            RegexUtils.onlyNumbersRegex().matches(numericCode) &&
            numericCode.length == POSTAL_CODE_SIZE
    }
}
