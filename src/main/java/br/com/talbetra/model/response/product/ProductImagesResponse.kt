/*
 * Groups a product's image strings: lists for details, thumbs and zooms, and single strings for
 * showcase, window and the default image.
 */
package br.com.talbetra.model.response.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key default is read into the property defaultImage.
 */
data class ProductImagesResponse(
    @SerializedName("details") val details: List<String>? = null,
    @SerializedName("showcase") val showcase: String? = null,
    @SerializedName("thumbs") val thumbs: List<String>? = null,
    @SerializedName("window") val window: String? = null,
    @SerializedName("zooms") val zooms: List<String>? = null,
    @SerializedName("default") val defaultImage: String? = null
) : Serializable
