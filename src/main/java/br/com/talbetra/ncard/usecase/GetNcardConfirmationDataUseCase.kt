/*
 * Declares a single operation that produces the data for the confirmation page.
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.ncard.opensea.confirmation.NcardConfirmationData

interface GetNcardConfirmationDataUseCase {
    fun execute(): NcardConfirmationData
}
