/*
 * Wraps one shipping group with a destination zip code, kept as a String, and a free-shipping
 * flag.
 */
package br.com.talbetra.model.request.fulfillment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShippingItem(
    @SerializedName("freeShipping") val freeShipping: Boolean,
    @SerializedName("shippingGroup") val shippingGroup: ShippingGroup,
    @SerializedName("zipCode") val zipCode: String
) : Serializable
