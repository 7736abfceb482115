/*
 * Collects a person's form answers: seven picked fields, each built from two empty strings by
 * default, plus text fields such as name, cpf and birthDate that start empty, so a blank instance
 * needs no arguments.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming it.
 */
@Keep
data class NcardSelectedPersonalData(
    val rgIssuer: RgIssuer = RgIssuer("", ""),
    val stateIssuer: StateIssuer = StateIssuer("", ""),
    val maritalStatus: MaritalStatus = MaritalStatus("", ""),
    val nationality: Nationality = Nationality("", ""),
    val birthState: BirthState = BirthState("", ""),
    val occupation: Occupation = Occupation("", ""),
    val profession: Profession = Profession("", ""),
    val gender: String = "",
    val name: String = "",
    val email: String = "",
    val cpf: String = "",
    val cellphone: String = "",
    val rg: String = "",
    val birthCity: String = "",
    val motherName: String = "",
    val birthDate: String = "",
)
