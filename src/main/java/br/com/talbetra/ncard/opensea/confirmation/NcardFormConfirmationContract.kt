/*
 * The confirmation step's contract: the presenter loads options and extra info for the view to
 * show, and validates the chosen options; next receives the selected options.
 */
package br.com.talbetra.ncard.opensea.confirmation

import br.com.talbetra.ncard.form.NcardSelectedOptionsData

interface NcardFormConfirmationContract {

    interface View {
        fun showExtraInfo(infoList: List<NcardConfirmationExtraInfo>)
        fun showOptions(optionList: List<NcardConfirmationOption>)
        fun next(data: NcardSelectedOptionsData)
    }

    interface Presenter {
        fun loadConfirmationData()
        fun validateData(options: NcardSelectedOptionsData)
    }
}
