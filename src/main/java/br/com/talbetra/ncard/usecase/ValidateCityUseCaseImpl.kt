/*
 * Accepts a city name that is not blank, at most 25 characters long and matched in full by
 * RegexUtils.onlyLetterSpaceDigitsRegex(). The checks run in that order and stop at the first
 * failure.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidateCityUseCaseImpl : ValidateCityUseCase {
    @Suppress("MagicNumber")
    private val CITY_MAX_LENGTH = 25

    override fun execute(cityName: String): Boolean = cityName.isNotBlank()
        && cityName.length <= CITY_MAX_LENGTH
        && RegexUtils.onlyLetterSpaceDigitsRegex().matches(cityName)
}
