/*
 * Checks each address field with its own use case, marking every field that fails on the view, and
 * then either forwards the data or runs the failure sequence. Because the ifFalse blocks call the
 * view directly, the checks are also what display the errors, so all seven must run on every
 * submit.
 */
package br.com.talbetra.ncard.opensea.address

import br.com.talbetra.core.extensions.ifFalse
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.usecase.ValidateAddressNumberUseCase
import br.com.talbetra.ncard.usecase.ValidateCityUseCase
import br.com.talbetra.ncard.usecase.ValidateComplementUseCase
import br.com.talbetra.ncard.usecase.ValidateDistrictUseCase
import br.com.talbetra.ncard.usecase.ValidateNcardFormDataUseCase
import br.com.talbetra.ncard.usecase.ValidatePostalCodeUseCase
import br.com.talbetra.ncard.usecase.ValidateStreetNameUseCase

class NcardFormAddressPresenter(
    private val view: NcardFormAddressContract.View,
    private val validatePostalCodeUseCase: ValidatePostalCodeUseCase,
    private val validateStreetNameUseCase: ValidateStreetNameUseCase,
    private val validateAddressNumberUseCase: ValidateAddressNumberUseCase,
    private val validateComplementUseCase: ValidateComplementUseCase,
    private val validateDistrictUseCase: ValidateDistrictUseCase,
    private val validateCityUseCase: ValidateCityUseCase,
    private val validateNcardFormDataUseCase: ValidateNcardFormDataUseCase
) : NcardFormAddressContract.Presenter {

    /**
     * Example: if only the city is invalid, all seven checks still run, only showErrorCityField is
     * called, and isValid is false, so the else branch runs.
     */
    override fun validateData(data: NcardSelectedAddressData) {
        // Non-short-circuit `and` so every invalid field gets its error shown
        val isValid = validatePostalCodeUseCase.execute(data.postalCode).ifFalse { view.showErrorPostalCodeField() } and
                      validateStreetNameUseCase.execute(data.street).ifFalse { view.showErrorStreetField() } and
                      validateAddressNumberUseCase.execute(data.addressNumber).ifFalse { view.showErrorAddressNumberField() } and
                      validateComplementUseCase.execute(data.complement).ifFalse { view.showErrorComplementField() } and
                      validateDistrictUseCase.execute(data.district).ifFalse { view.showErrorDistrictField() } and
                      validateCityUseCase.execute(data.city).ifFalse { view.showErrorCityField() } and
                      validateNcardFormDataUseCase.execute(data.state).ifFalse { view.showErrorStateField() }

        if (isValid) {
            view.next(data)
        } else {
            // Errors are already set when these run, so the scroll helper can locate them, and
            // logErrorData reads back the error texts set above; it must stay after the show
            // calls.
            view.scrollToFirstErrorInForm()
            view.showToastError()
            view.logErrorData()
        }
    }
}
