/*
 * Holds a marital status id and value, passed to NcardFormData as id and value.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class MaritalStatus(
    val maritalId: String,
    val maritalValue: String
) : NcardFormData(maritalId, maritalValue)
