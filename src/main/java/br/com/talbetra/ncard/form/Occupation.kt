/*
 * Pairs a job type id with its value and passes both to NcardFormData.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class Occupation(
    val jobTypeId: String,
    val jobTypeValue: String
) : NcardFormData(jobTypeId, jobTypeValue)
