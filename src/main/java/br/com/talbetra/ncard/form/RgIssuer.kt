/*
 * Pairs an rgId with its rgValue and hands both to NcardFormData.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class RgIssuer(
    val rgId: String,
    val rgValue: String
) : NcardFormData(rgId, rgValue)
