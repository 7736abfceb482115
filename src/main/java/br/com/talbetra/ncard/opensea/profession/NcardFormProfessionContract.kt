/*
 * Declares the two sides of the profession form step: the view marks field errors and advances
 * with valid data, and the presenter validates what the view collects.
 */
package br.com.talbetra.ncard.opensea.profession

import br.com.talbetra.ncard.form.NcardSelectedProfessionData

interface NcardFormProfessionContract {
    interface View {
        fun next(data: NcardSelectedProfessionData)
        fun showErrorOccupationField()
        fun showErrorProfessionField()
        fun showErrorMonthlyIncomeField()
        fun showToastError()
        fun logErrorData()
        fun scrollToFirstErrorInForm()
    }

    interface Presenter {
        fun validateData(data: NcardSelectedProfessionData)
    }
}
