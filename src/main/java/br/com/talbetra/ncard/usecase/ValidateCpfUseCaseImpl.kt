/*
 * Delegates CPF validation entirely to TextUtils.isValidCpf.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.uicomponents.text.TextUtils

class ValidateCpfUseCaseImpl : ValidateCpfUseCase {

    override fun execute(cpf: String): Boolean = TextUtils.isValidCpf(cpf)
}
