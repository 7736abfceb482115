/*
 * Pairs an occupation id with its value and passes both to NcardFormData.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class Profession(
    val jobOccupationId: String,
    val jobOccupationValue: String
) : NcardFormData(jobOccupationId, jobOccupationValue)
