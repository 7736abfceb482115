/*
 * Pairs one product with the seller id, using Gson keys that match the property names.
 */
package br.com.talbetra.model.request.fulfillment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShippingGroup(
    @SerializedName("product") val product: Product,
    @SerializedName("sellerId") val sellerId: String
) : Serializable
