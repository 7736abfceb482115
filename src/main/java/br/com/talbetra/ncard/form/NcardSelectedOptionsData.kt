/*
 * Holds chosen options as string pairs, empty by default.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class NcardSelectedOptionsData(
    val options: List<Pair<String, String>> = emptyList()
)
