/*
 * Holds one immutable shipping option that implements every ShippingModel property. Each property
 * has a default, so callers can pass any subset by name. As a data class, it gets value-based
 * equals, hashCode, copy and component functions for free.
 */
package br.com.talbetra.shipping.model

import androidx.annotation.Keep

@Keep
data class NormalShippingModel(override val sku: String = "",
                               override val priceInCents: Int = 0,
                               override val deliveryTimeInDays: Int = 0,
                               override val deliveryDate: String = "",
                               override val type: String = "",
                               override val descriptionResource: Int = -1,
                               override val description: String = "",
                               override val maxDeliveryDate: String = "",
                               override val deliveryStrategy: String = "",
                               override val minDeliveryDate: String = "",
                               override val minDeliveryTimeInDays: Int = 0,
                               override val maxDeliveryTimeInDays: Int = 0,
                               override val sellerId: Int = 0,
                               override val freeShipping: Boolean = false,
                               override val shippingGroupId: String = "",
                               override val serviceName: String = "",
                               override val originalGateway: String = "",
                               override val fulfillment: Boolean = false,
                               override val fallback: Boolean = false,
                               override val maxDeliveryTimeHH: Int = 0,
                               override val minDeliveryTimeHH: Int = 0
) : ShippingModel()
