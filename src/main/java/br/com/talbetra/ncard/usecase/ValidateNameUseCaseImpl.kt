/*
 * Delegates name validation entirely to RegexUtils.validatePersonName.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidateNameUseCaseImpl : ValidateNameUseCase {

    override fun execute(name: String) = RegexUtils.validatePersonName(name)
}
