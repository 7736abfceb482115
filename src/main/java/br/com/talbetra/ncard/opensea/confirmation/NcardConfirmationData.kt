/*
 * Holds the confirmation step's options and extra information entries, both empty by default.
 */
package br.com.talbetra.ncard.opensea.confirmation

import androidx.annotation.Keep

@Keep
data class NcardConfirmationData(
    val opts: List<NcardConfirmationOption> = emptyList(),
    val extra: List<NcardConfirmationExtraInfo> = emptyList()
)
