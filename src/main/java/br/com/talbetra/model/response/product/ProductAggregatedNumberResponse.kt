/*
 * Holds one named attribute with a whole-number value, mapped to the JSON keys in the Gson
 * annotations; any field may be null.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductAggregatedNumberResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("normalizedName") val normalizedName: String? = null,
    @SerializedName("value") val value: Int? = null
) : Serializable
