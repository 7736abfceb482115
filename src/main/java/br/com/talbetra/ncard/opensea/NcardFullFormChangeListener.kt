/*
 * Callbacks for hearing each form step's changes. Every step reports new data, and the personal,
 * address and professional steps also report errors as a list of strings. onLastViewTouched passes
 * a screen name.
 */
package br.com.talbetra.ncard.opensea

import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData

interface NcardFullFormChangeListener {
    fun onPersonalDataChanged(personalData: NcardSelectedPersonalData)
    fun onPersonalDataHasErrors(errors: List<String>)
    fun onAddressDataChanged(addressData: NcardSelectedAddressData)
    fun onAddressDataHasErrors(errors: List<String>)
    fun onProfessionalDataChanged(professionData: NcardSelectedProfessionData)
    fun onProfessionalDataHasErrors(errors: List<String>)
    fun onConfirmationDataChanged(confirmationData: NcardSelectedOptionsData)
    fun onLastViewTouched(screen: String)
}
