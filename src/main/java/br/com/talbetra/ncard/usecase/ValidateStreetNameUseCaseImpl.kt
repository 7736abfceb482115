/*
 * Accepts a street name that is not blank, at most 40 characters long and matched in full by
 * RegexUtils.onlyLetterSpaceDigitsRegex(). The checks run in that order and stop at the first
 * failure.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidateStreetNameUseCaseImpl : ValidateStreetNameUseCase {
    @Suppress("MagicNumber")
    private val STREET_NAME_MAX_LENGTH = 40

    override fun execute(streetName: String): Boolean = streetName.isNotBlank()
        && streetName.length <= STREET_NAME_MAX_LENGTH
        && RegexUtils.onlyLetterSpaceDigitsRegex().matches(streetName)
}
