/*
 * Describes one SKU by code and size, with a nullable availability flag that defaults to false,
 * mapped to JSON keys by Gson annotations.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductChildResponse(
    @SerializedName("skuCode") val skuCode: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean? = false
) : Serializable
