/*
 * Carries the shipping item list, which Gson keys by the field name itens.
 */
package br.com.talbetra.model.request.fulfillment

import java.io.Serializable

data class ShippingRequest(
    val itens: List<ShippingItem>
) : Serializable
