/*
 * Delegates birth city validation entirely to the shared RegexUtils.validateCityName check.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

internal class ValidateBirthCityUseCaseImpl : ValidateBirthCityUseCase {
    override fun execute(birthCity: String): Boolean = RegexUtils.validateCityName(birthCity)
}
