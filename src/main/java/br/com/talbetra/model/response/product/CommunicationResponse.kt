/*
 * Holds a promotion's display texts, decoded from JSON with each property matched to its annotated
 * key; every field may be null.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName

data class CommunicationResponse(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("stamp")
    val stamp: String? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null,

    @SerializedName("expirationDate")
    val expirationDate: String? = null
)
