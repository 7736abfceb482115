/*
 * Supplies the view with confirmation data from the use case and passes submitted selections back
 * after filtering.
 */
package br.com.talbetra.ncard.opensea.confirmation

import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.usecase.GetNcardConfirmationDataUseCase

class NcardFormConfirmationPresenter(
        private val view: NcardFormConfirmationContract.View,
        private val getNcardConfirmationDataUseCase: GetNcardConfirmationDataUseCase
) : NcardFormConfirmationContract.Presenter {

    override fun loadConfirmationData() {
        val data = getNcardConfirmationDataUseCase.execute()
        view.showOptions(data.opts)
        view.showExtraInfo(data.extra)
    }

    override fun validateData(data: NcardSelectedOptionsData) {
        // Drops pairs with a blank value, such as untagged rows.
        view.next(data.copy(options = data.options.filter { it.second.isNotBlank() }))
    }
}
