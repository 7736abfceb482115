/*
 * Holds the remote-config texts and links for a cart-closeness message; Gson fills each field from
 * its annotated JSON key, and textLink is the only field that may be null.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartClosenessConfigData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("unmatchedTitle")
    val unmatchedTitle: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("textLink")
    val textLink: String? = null,
    @SerializedName("success")
    val success: String = "",
    @SerializedName("successLink")
    val successLink: String = ""
)
