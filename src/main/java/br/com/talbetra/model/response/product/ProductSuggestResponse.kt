/*
 * Holds one suggestion parsed by Gson from the JSON keys input, output and weight; each field is
 * nullable.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can travel through Java serialization.
 */
data class ProductSuggestResponse(
    @SerializedName("input")
    val input: List<String>? = null,
    @SerializedName("output")
    val output: String? = null,
    @SerializedName("weight")
    val weight: Int? = null) : Serializable
