/*
 * Declares the two sides of the full card form screen: a view that shows loading, the result or a
 * retry dialog, and a presenter that collects the form's four parts and sends them.
 */
package br.com.talbetra.ncard.opensea

import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData

interface NCardFullFormContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showForm(name: String, approved: Boolean)
        fun showTryAgainDialog()
    }

    interface Presenter {
        fun addPersonalData(personalData: NcardSelectedPersonalData)
        fun addAddressData(addressData: NcardSelectedAddressData)
        fun addProfessionalData(professionData: NcardSelectedProfessionData)
        fun addConfirmationData(nCardConfirmationData: NcardSelectedOptionsData)
        fun sendData()
        fun unBind()
    }

}
