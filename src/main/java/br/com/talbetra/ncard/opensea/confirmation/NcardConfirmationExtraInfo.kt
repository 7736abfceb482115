/*
 * One extra confirmation entry: its text, info text and document link, all empty by default.
 */
package br.com.talbetra.ncard.opensea.confirmation

import androidx.annotation.Keep

@Keep
data class NcardConfirmationExtraInfo(
    val text: String = "",
    val infoText: String = "",
    val documentLink: String = ""
)
