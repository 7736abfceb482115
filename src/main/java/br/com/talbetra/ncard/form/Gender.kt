/*
 * Holds a gender id and value, passed to NcardFormData as its id and value.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class Gender(
    val genderId: String,
    val genderValue: String
) : NcardFormData(genderId, genderValue)
