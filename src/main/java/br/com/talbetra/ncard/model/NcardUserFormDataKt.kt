/*
 * Converts the network form response into NcardUserFormData. The header and footer are copied
 * field by field. Each option list is mapped item by item into its form type, with null ids and
 * values turned into empty strings. Every list except professions first gets a blank entry at the
 * front.
 */
@file:JvmName("NcardUserFormDataKt")

package br.com.talbetra.ncard.model

import br.com.talbetra.ncard.form.MaritalStatus
import br.com.talbetra.ncard.form.Nationality
import br.com.talbetra.ncard.form.Occupation
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.form.RgIssuer
import br.com.talbetra.ncard.form.StateIssuer
import talbetra.com.napps.network.api.model.response.Footer
import talbetra.com.napps.network.api.model.response.FormDataValue
import talbetra.com.napps.network.api.model.response.Header
import talbetra.com.napps.network.api.model.response.NcardFormResponse

fun Header.transformTo() = HeaderData(description, highlighted)

fun Footer.transformTo() = FooterData(description, highlighted, disclaimer)

/**
 * Example: maritalStatuses [(1, Single), (2, null)] becomes MaritalStatus("",""), ("1","Single"),
 * ("2","") in that order. Professions is mapped as received, with no blank entry.
 */
fun NcardFormResponse.transformTo() =
    NcardUserFormData(
        header.transformTo(),
        maritalStatuses.addEmptyValue().map {
            MaritalStatus(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        nationality.addEmptyValue().map {
            Nationality(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        occupationNature.addEmptyValue().map {
            Occupation(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        professions.map {
            Profession(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        rgIssuer.addEmptyValue().map {
            RgIssuer(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        states.addEmptyValue().map {
            StateIssuer(
                it.id.valueOrEmpty(),
                it.value.valueOrEmpty()
            )
        },
        footer.transformTo()
    )

/**
 * Null becomes an empty string, and a non-null value passes through unchanged.
 */
private fun String?.valueOrEmpty() = this ?: ""

/**
 * Works on a copy made by toMutableList, so the response's own list is left as it was. An empty
 * list gives a one-item list holding only the blank entry.
 */
private fun List<FormDataValue>.addEmptyValue() = toMutableList().apply {
    add(0, FormDataValue("", ""))
}
