/*
 * Callbacks the hosting activity must implement so the landing page can navigate to forms,
 * feedback and login, and report errors.
 */
package br.com.talbetra.ncard.opensea.landingpage

import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.model.NcardUserData

interface NcardLandingpageListener {
    fun sendToFeedback(userData: NcardUserData)
    fun openLogin()
    fun sendToOpenSeaForm(fullForm: NcardFullForm, ncardUserStatus: String)
    fun sendToSurprisedForm()
    fun finishNcard()
    fun showToastError()
}
