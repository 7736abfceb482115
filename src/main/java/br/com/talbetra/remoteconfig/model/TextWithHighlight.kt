/*
 * Pairs a text with a highlighted string, which Gson reads from the "text" and "highlighted" keys;
 * both default to empty.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextWithHighlight(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("highlighted")
    val highlighted: String = ""
)
