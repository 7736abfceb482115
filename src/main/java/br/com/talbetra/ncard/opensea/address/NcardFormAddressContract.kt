/*
 * Defines the address step's two sides: the presenter receives the entered address for validation,
 * and the view marks invalid fields, scrolls, toasts and logs them, or moves on with valid data.
 */
package br.com.talbetra.ncard.opensea.address

import br.com.talbetra.ncard.form.NcardSelectedAddressData

interface NcardFormAddressContract {

    interface View {
        fun next(data: NcardSelectedAddressData)
        fun showErrorPostalCodeField()
        fun showErrorStreetField()
        fun showErrorAddressNumberField()
        fun showErrorComplementField()
        fun showErrorDistrictField()
        fun showErrorCityField()
        fun showErrorStateField()
        fun showToastError()
        fun logErrorData()
        fun scrollToFirstErrorInForm()
    }

    interface Presenter {
        fun validateData(data: NcardSelectedAddressData)
    }
}
