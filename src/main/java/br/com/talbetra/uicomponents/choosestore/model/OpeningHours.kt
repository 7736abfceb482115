/*
 * One day's hours: a string resource id for the day plus open and close text.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class OpeningHours(
    @StringRes val dayDescription: Int,
    val open: String,
    val close: String
)
