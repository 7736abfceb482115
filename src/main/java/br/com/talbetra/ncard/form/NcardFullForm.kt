/*
 * Holds the option lists together with the personal and address details of a full card form as one
 * immutable value. Every field defaults to an empty list or string, so a blank instance can be
 * built with no arguments.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Because the class implements Serializable, each list item type must also be serializable for the
 * object to be written out.
 */
@Keep
data class NcardFullForm(
    val rgIssuer: List<RgIssuer> = listOf(),
    val stateIssuer: List<StateIssuer> = listOf(),
    val maritalStatus: List<MaritalStatus> = listOf(),
    val nationality: List<Nationality> = listOf(),
    val birthState: List<BirthState> = listOf(),
    val occupation: List<Occupation> = listOf(),
    val profession: List<Profession> = listOf(),
    val gender: String = "",
    val name: String = "",
    val email: String = "",
    val cpf: String = "",
    val cellphone: String = "",
    val addressState: List<AddressState> = listOf(),
    val postalCode: String = "",
    val streetName: String = "",
    val addressNumber: String = "",
    val addressComplement: String = "",
    val district: String = "",
    val city: String = "",
    val birthDate: String = ""
) : Serializable
