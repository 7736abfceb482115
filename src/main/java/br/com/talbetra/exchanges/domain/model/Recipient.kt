/*
 * Recipient address fields plus a phone, converted from RecipientResponse so no field is null.
 * Absent strings become empty and an absent phone becomes a default Phone.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.exchanges.RecipientResponse

/**
 * Every property has a default, so Recipient() builds with no arguments, giving empty strings and
 * Phone().
 */
@Keep
data class Recipient(
    val name: String = "",
    val streeType: String = "",
    val streetName: String = "",
    val streetNumber: String = "",
    val additionalInfo: String = "",
    val neighborhood: String = "",
    val zipcode: String = "",
    val city: String = "",
    val state: String = "",

    val phone: Phone = Phone()
): Serializable

/**
 * Fields are copied one to one, with no validation or trimming of the strings.
 */
fun RecipientResponse.transformTo() =
    Recipient(
        name = name ?: "",
        streeType = streeType ?: "",
        streetName = streetName ?: "",
        streetNumber = streetNumber ?: "",
        additionalInfo = additionalInfo ?: "",
        neighborhood = neighborhood ?: "",
        zipcode = zipcode ?: "",
        city = city ?: "",
        state = state ?: "",
        phone = phone?.transformTo() ?: Phone()
    )
