/*
 * Opening and closing times held as strings, both empty by default.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class WorkTime(
    val opening: String = "",
    val closing: String = ""
)
