/*
 * Maps the JSON keys openSeaFloaterText and openSeaFloaterTitle to shorter property names, each
 * defaulting to empty text.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class OpenSea(
    @SerializedName("openSeaFloaterText")
    val floaterText: String = "",
    @SerializedName("openSeaFloaterTitle")
    val floaterTitle: String = ""
)
