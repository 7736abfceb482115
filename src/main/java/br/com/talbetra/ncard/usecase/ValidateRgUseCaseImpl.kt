/*
 * Delegates RG validation entirely to RegexUtils.validateRg.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidateRgUseCaseImpl : ValidateRgUseCase {

    override fun execute(rg: String) = RegexUtils.validateRg(rg)
}
