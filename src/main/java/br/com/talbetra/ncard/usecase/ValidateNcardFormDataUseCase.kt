/*
 * Declares a single check that reports whether the whole form data is acceptable.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.ncard.form.NcardFormData

interface ValidateNcardFormDataUseCase {
    fun execute(nCardFormData: NcardFormData): Boolean
}
