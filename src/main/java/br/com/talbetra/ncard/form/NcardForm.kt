/*
 * Serializable container for a form's text blocks (header, footer and their highlights, plus
 * disclaimer) and its option lists. Every property has an empty default, so the no-argument
 * constructor yields an all-empty form.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NcardForm(
    val header: String = "",
    val headerHighlight: String = "",
    val rgIssuer: List<RgIssuer> = emptyList(),
    val stateIssuer: List<StateIssuer> = emptyList(),
    val maritalStatus: List<MaritalStatus> = emptyList(),
    val nationality: List<Nationality> = emptyList(),
    val birthState: List<BirthState> = emptyList(),
    val occupation: List<Occupation> = emptyList(),
    val profession: List<Profession> = emptyList(),
    val footer: String = "",
    val footerHighlight: String = "",
    val disclaimer: String = ""
) : Serializable
