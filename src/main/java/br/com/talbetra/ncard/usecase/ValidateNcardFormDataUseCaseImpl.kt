/*
 * Treats form data as valid only when its id is not blank; no other field is examined.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.ncard.form.NcardFormData

internal class ValidateNcardFormDataUseCaseImpl : ValidateNcardFormDataUseCase {

    override fun execute(nCardFormData: NcardFormData): Boolean = !nCardFormData.id.isBlank()
}
