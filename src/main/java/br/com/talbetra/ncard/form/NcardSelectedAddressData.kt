/*
 * Holds one chosen address; every field defaults to empty, and the state defaults to
 * AddressState("", "").
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class NcardSelectedAddressData(
    val postalCode: String = "",
    val street: String = "",
    val addressNumber: String = "",
    val complement: String = "",
    val district: String = "",
    val city: String = "",
    val state: AddressState = AddressState("", "")
)
