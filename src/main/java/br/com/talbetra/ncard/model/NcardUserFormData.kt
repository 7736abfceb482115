/*
 * Holds the options for the card request form as built from the network response; every list
 * starts empty and the header and footer start as null.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep
import br.com.talbetra.ncard.form.MaritalStatus
import br.com.talbetra.ncard.form.Nationality
import br.com.talbetra.ncard.form.Occupation
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.form.RgIssuer
import br.com.talbetra.ncard.form.StateIssuer

@Keep
data class NcardUserFormData(
    val header: HeaderData? = null,
    val maritalStatuses: List<MaritalStatus> = listOf(),
    val nationality: List<Nationality> = listOf(),
    val occupationNature: List<Occupation> = listOf(),
    val professions: List<Profession> = listOf(),
    val rgIssuer: List<RgIssuer> = listOf(),
    val states: List<StateIssuer> = listOf(),
    val footer: FooterData? = null
)
