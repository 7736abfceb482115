/*
 * Holds one named attribute with a text value and its normalized form, mapped to JSON keys through
 * the Gson annotations.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isAvailable is non-null; it is false when no value is given.
 */
data class ProductAggregatedStringResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("normalizedName") val normalizedName: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("normalizedValue") val normalizedValue: String? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean = false
) : Serializable
