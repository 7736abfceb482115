/*
 * User profile fields plus an address, all non-null with default values.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep

@Keep
data class NcardUserData(
    val name: String = "",
    val cpf: String = "",
    val gender: String = "",
    val email: String = "",
    val phone: String = "",
    val birthDate: String = "",
    val address: Address = Address()
)
