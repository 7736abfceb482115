/*
 * Holds a state id and value, passed to NcardFormData as its id and value.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class AddressState(
    val stateId: String,
    val stateValue: String
) : NcardFormData(stateId, stateValue)
