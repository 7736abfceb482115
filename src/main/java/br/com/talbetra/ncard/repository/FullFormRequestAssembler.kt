/*
 * Declares the contract for merging the four sections the user filled in (personal, address,
 * profession and confirmation options) into one request that carries the complete card form.
 */
package br.com.talbetra.ncard.repository

import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData

import talbetra.com.napps.network.api.model.request.ncard.NcardSendFullFormRequest

interface FullFormRequestAssembler {
    fun assemble(
        personalData: NcardSelectedPersonalData,
        addressData: NcardSelectedAddressData,
        professionData: NcardSelectedProfessionData,
        confirmationData: NcardSelectedOptionsData
    ): NcardSendFullFormRequest
}
