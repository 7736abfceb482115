/*
 * Declares both sides of the personal-data step. The presenter receives the collected data to
 * validate. The view marks each invalid field, scrolls to and reports the errors, or moves on with
 * the data.
 */
package br.com.talbetra.ncard.opensea.personal

import br.com.talbetra.ncard.form.NcardSelectedPersonalData

/**
 * Interfaces which contains necessary methods to communicate between NcardFormPersonalPresenter and NcardFormPersonalFragment.
 * without two classes knowing each other
 */
interface NcardFormPersonalContract {

    interface View {
        fun showErrorCpfField()

        fun showErrorNameField()

        fun showErrorEmailField()

        fun showErrorCellphoneField()

        fun showErrorRgField()

        fun showErrorRgIssuerField()

        fun showErrorRgStateIssuerField()

        fun showErrorMaritalStatusField()

        fun showErrorNationalityField()

        fun showErrorBirthCityField()

        fun showErrorBirthStateField()

        fun showErrorMotherNameField()

        /**
         * The presenter calls this when every check passes, and it carries the data on to the next
         * step.
         */
        fun next(validatedPersonalData: NcardSelectedPersonalData)

        fun logErrorData()

        fun showToastError()

        fun scrollToFirstErrorInForm()
    }

    interface Presenter {
        /**
         * Runs all field checks and answers only through the View methods.
         */
        fun validateData(data: NcardSelectedPersonalData)
    }
}
