/*
 * Pairs a landing page view, which shows progress, errors and the next screen, with a presenter
 * that requests the card form.
 */
package br.com.talbetra.ncard.opensea.landingpage

import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.model.NcardUserData

interface NcardLandingpageContract {
    interface View {
        fun showProgress()
        fun hideProgress()
        fun requestLogin()
        fun sendDataErrorAlert()
        fun sendToSurprisedForm()
        fun sendToOpenSeaForm(form: NcardFullForm, username: String)
        fun sendToFeedback(user: NcardUserData)
        fun showToastError()
    }

    interface Presenter {
        fun requestNcardForm(isLogin: Boolean)
        fun unBind()
    }
}
