/*
 * Validates the profession step: occupation and profession go through the form data use case, and
 * the income goes through its own use case. Each failed check marks its field at once, so every
 * invalid field is flagged, not only the first.
 */
package br.com.talbetra.ncard.opensea.profession

import br.com.talbetra.core.extensions.ifFalse
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.usecase.ValidateMonthlyIncomeUseCase
import br.com.talbetra.ncard.usecase.ValidateNcardFormDataUseCase

class NcardFormProfessionPresenter(
    private val view: NcardFormProfessionContract.View,
    private val validateNcardFormDataUseCase: ValidateNcardFormDataUseCase,
    private val validateMonthlyIncomeUseCase: ValidateMonthlyIncomeUseCase
) : NcardFormProfessionContract.Presenter {

    override fun validateData(data: NcardSelectedProfessionData) {

        val businessValidation = validateNcardFormDataUseCase.execute(data.occupation).ifFalse {
            view.showErrorOccupationField()
        }
        val professionValidation = validateNcardFormDataUseCase.execute(data.profession).ifFalse {
            view.showErrorProfessionField()
        }
        val monthlyIncomeValidation = validateMonthlyIncomeUseCase.execute(data.monthlyIncome).ifFalse {
            view.showErrorMonthlyIncomeField()
        }

        // The view advances only when all three checks pass. Otherwise it scrolls to the first
        // error, shows a toast and logs the labels; logErrorData reads the errors that were just
        // set above.
        if (businessValidation and professionValidation and monthlyIncomeValidation)
            view.next(data)
        else {
            view.scrollToFirstErrorInForm()
            view.showToastError()
            view.logErrorData()
        }
    }
}
