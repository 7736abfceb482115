/*
 * Holds a nationality id and value, passed to NcardFormData as its id and value.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class Nationality(
    val nationalityId: String,
    val nationalityValue: String
) : NcardFormData(nationalityId, nationalityValue)
