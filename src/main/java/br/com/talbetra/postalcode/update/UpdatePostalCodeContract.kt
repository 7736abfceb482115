/*
 * Declares both sides of the postal-code update screen. The View shows the code, progress, errors
 * and navigation and sends analytics events. The Presenter loads, submits and closes, and maps
 * edit outcomes to a PostalCodeStatus.
 */
package br.com.talbetra.postalcode.update

import br.com.talbetra.postalcode.model.PostalCodeStatus

interface UpdatePostalCodeContract {

    interface Presenter {
        fun loadCurrentPostalCode()
        fun onDetachView()
        fun updatePostalCodeSelected(postalCode: String)
        /**
         * Because of the defaults, callers need only say whether the code was empty. Without other
         * flags, the code counts as valid and unchanged.
         */
        fun handleStatus(
                wasEmpty: Boolean,
                isValid: Boolean = true,
                isChanged: Boolean = false
        ): PostalCodeStatus
        fun closeSelected()
    }

    interface View {
        fun fillPostalCode(postalCode: String)
        fun hideProgress()
        fun postalCodeChanged(freeShippingEligible: Boolean)
        fun failedToUpdatePostalCode()
        fun showInputError()
        fun showProgress()
        fun goBack()
        fun sendGaInsertSuccess()
        fun sendGaInsertError()
        fun sendGaChangeSuccess()
        fun sendGaChangeError()
    }
}
