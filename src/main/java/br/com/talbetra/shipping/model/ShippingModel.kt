/*
 * Declares the common shape of a shipping option as a sealed base whose abstract properties every
 * concrete shipping model must override, so callers can handle any option through one type and a
 * when over its subclasses can be exhaustive.
 */
package br.com.talbetra.shipping.model

sealed class ShippingModel {
    abstract val sku: String
    abstract val priceInCents: Int
    abstract val deliveryTimeInDays: Int
    abstract val deliveryDate: String
    abstract val type: String
    /**
     * Android string resource id; the super express model in this package defaults it to -1 when
     * none is given.
     */
    abstract val  descriptionResource: Int
    abstract val  description: String
    abstract val  maxDeliveryDate: String
    abstract val  deliveryStrategy: String
    abstract val  minDeliveryDate: String
    abstract val maxDeliveryTimeInDays: Int
    abstract val minDeliveryTimeInDays: Int
    abstract val sellerId: Int
    abstract val  freeShipping: Boolean
    abstract val  shippingGroupId: String
    abstract val  serviceName: String
    abstract val  originalGateway: String
    abstract val fulfillment: Boolean
    abstract val fallback: Boolean
    abstract val maxDeliveryTimeHH: Int
    abstract val minDeliveryTimeHH: Int
}
