/*
 * Holds a birth state id and value, passed to NcardFormData as id and value.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class BirthState(
    val birthStateId: String,
    val birthStateValue: String
) : NcardFormData(birthStateId, birthStateValue)
