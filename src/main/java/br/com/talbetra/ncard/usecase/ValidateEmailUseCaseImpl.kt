/*
 * Delegates email validation entirely to TextUtils.isValidEmailAddress.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.uicomponents.text.TextUtils

class ValidateEmailUseCaseImpl : ValidateEmailUseCase {

    override fun execute(email: String) = TextUtils.isValidEmailAddress(email)
}
