/*
 * One confirmation option: title, description, default selection state, field name and info text,
 * all with defaults.
 */
package br.com.talbetra.ncard.opensea.confirmation

import androidx.annotation.Keep

@Keep
data class NcardConfirmationOption(
        val title: String = "",
        val description: String = "",
        val selectedByDefault: Boolean = false,
        val fieldName: String = "",
        val infoText: String = ""
)
