/*
 * Holds the optional list of gift SKUs read from a JSON object.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName

data class AdditionalAttributesResponse(
    @SerializedName("giftSkus")
    val giftSkus: List<String>? = null
)
