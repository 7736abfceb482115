/*
 * Holds the picked occupation, profession and monthly income as text, all empty by default.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class NcardSelectedProfessionData(
    val occupation: Occupation = Occupation("", ""),
    val profession: Profession = Profession("", ""),
    val monthlyIncome: String = ""
)
