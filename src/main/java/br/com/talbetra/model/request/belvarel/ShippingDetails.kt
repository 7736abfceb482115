/*
 * Describes one shipping option keyed by a required shippingGroupId; every other field, including
 * price in cents and the product list, is nullable and defaults to null.
 */
package br.com.talbetra.model.request.belvarel

data class ShippingDetails(
    val shippingGroupId: String,
    val sellerId: String? = null,
    val sellerName: String? = null,
    val zipCode: String? = null,
    val priceInCents: Int? = null,
    val serviceName: String? = null,
    val deliveryMinHH: Int? = null,
    val deliveryMaxHH: Int? = null,
    val fulfilment: Boolean? = null,
    val fallback: Boolean? = null,
    val originalGateway: String? = null,
    val productDetails: List<ProductDetails>? = null
)
