/*
 * Carries the content path that Gson maps from the JSON "path" key.
 */
package br.com.talbetra.model.response.customcontent

import com.google.gson.annotations.SerializedName

data class CustomContentResponse(
    @SerializedName("path") val customContentPath: String? = null
)
