/*
 * Describes one product's dimensions, weight, discounted price, pre-sale flag and SKU code, with
 * Gson JSON keys that match the property names.
 */
package br.com.talbetra.model.request.fulfillment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product(
    @SerializedName("height") val height: Int,
    @SerializedName("length") val length: Int,
    @SerializedName("preSale") val preSale: Boolean,
    @SerializedName("priceWithDiscounts") val priceWithDiscounts: Int,
    @SerializedName("skuCode") val skuCode: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("width") val width: Int
) : Serializable
