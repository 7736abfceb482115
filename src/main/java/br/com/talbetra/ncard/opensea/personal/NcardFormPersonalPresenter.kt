/*
 * Validates the personal data the fragment collects, using one use case per text field and a
 * shared ValidateNcardFormDataUseCase for every spinner choice. Each failed check marks its own
 * field on the view. If any check failed, the view scrolls to the first error, shows a toast and
 * logs the failing fields; otherwise it moves on with the same data.
 */
package br.com.talbetra.ncard.opensea.personal

import br.com.talbetra.core.extensions.ifFalse
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.usecase.ValidateBirthCityUseCase
import br.com.talbetra.ncard.usecase.ValidateCellphoneUseCase
import br.com.talbetra.ncard.usecase.ValidateCpfUseCase
import br.com.talbetra.ncard.usecase.ValidateEmailUseCase
import br.com.talbetra.ncard.usecase.ValidateNameUseCase
import br.com.talbetra.ncard.usecase.ValidateNcardFormDataUseCase
import br.com.talbetra.ncard.usecase.ValidateRgUseCase

/**
 * NcardFormPersonalContract.Presenter implementation. which contains the rules for the NcardFormPersonalFragment.
 */
class NcardFormPersonalPresenter(
    private val view: NcardFormPersonalContract.View,
    private val validateCpfUseCase: ValidateCpfUseCase,
    private val validateNameUseCase: ValidateNameUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validateCellphoneUseCase: ValidateCellphoneUseCase,
    private val validateRgUseCase: ValidateRgUseCase,
    private val validateBirthCityUseCase: ValidateBirthCityUseCase,
    private val validateNcardFormDataUseCase: ValidateNcardFormDataUseCase
) : NcardFormPersonalContract.Presenter {

    /**
     * @see NcardFormPersonalContract.Presenter.validateData
     */
    override fun validateData(data: NcardSelectedPersonalData) {
        // Kotlin's infix and does not short-circuit, so every check runs and every invalid field
        // gets its mark, not just the first. The mother's name reuses the name validator. Example:
        // a bad e-mail and an invalid birth state mark both fields, and the whole expression is
        // false.
        if (!(validateCpfUseCase.execute(data.cpf).ifFalse { view.showErrorCpfField() } and
                    validateNameUseCase.execute(data.name).ifFalse { view.showErrorNameField() } and
                    validateEmailUseCase.execute(data.email).ifFalse { view.showErrorEmailField() } and
                    validateCellphoneUseCase.execute(data.cellphone).ifFalse { view.showErrorCellphoneField() } and
                    validateRgUseCase.execute(data.rg).ifFalse { view.showErrorRgField() } and
                    validateNcardFormDataUseCase.execute(data.rgIssuer).ifFalse { view.showErrorRgIssuerField() } and
                    validateNcardFormDataUseCase.execute(data.stateIssuer).ifFalse { view.showErrorRgStateIssuerField() } and
                    validateNcardFormDataUseCase.execute(data.maritalStatus).ifFalse { view.showErrorMaritalStatusField() } and
                    validateNcardFormDataUseCase.execute(data.nationality).ifFalse { view.showErrorNationalityField() } and
                    validateBirthCityUseCase.execute(data.birthCity).ifFalse { view.showErrorBirthCityField() } and
                    validateNcardFormDataUseCase.execute(data.birthState).ifFalse { view.showErrorBirthStateField() } and
                    validateNameUseCase.execute(data.motherName).ifFalse { view.showErrorMotherNameField() })
        ) {
            // These calls come after the checks because scrolling and logging read the errors the
            // checks have just set on the view.
            view.scrollToFirstErrorInForm()
            view.showToastError()
            view.logErrorData()
        } else {
            // The input is forwarded unchanged once all checks pass.
            view.next(data)
        }
    }
}
