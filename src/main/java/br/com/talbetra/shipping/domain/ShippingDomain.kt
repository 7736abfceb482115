/*
 * Holds one shipping option as a value object with no null fields, and builds it from a network
 * response. Missing values fall back to fixed markers: "INVALIDATED" or -1 for the core fields,
 * and an empty string, zero or false for the rest. An instance built with all defaults therefore
 * reads as an invalid shipping result.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.ShippingResponse

data class ShippingDomain(
        val sku: String = "INVALIDATED",
        val priceInCents: Int = -1,
        val deliveryTimeInDays: Int = -1,
        val minDeliveryTimesInDays: Int = -1,
        val deliveryDate: String = "INVALIDATED",
        val minDeliveryDate: String = "INVALIDATED",
        val type: String = "INVALIDATED",
        val sellerId: Int = -1,
        val maxDeliveryDate: String = "",
        val deliveryStrategy: String = "",
        val description: String = "",
        val dayMax: Int = 0,
        val dayMin: Int = 0,
        val freeShipping: Boolean = false,
        val shippingGroupId: String = "",
        val serviceName: String = "",
        val originalGateway: String = "",
        val fulfillment: Boolean = false,
        val fallback: Boolean = false,
        val maxDeliveryTimeHH: Int = 0,
        val minDeliveryTimeHH: Int = 0
)

/**
 * Gives the all-defaults instance, whose "INVALIDATED" and -1 markers flag the result as invalid.
 */
fun createShippingDomainInvalidate() = ShippingDomain()

/**
 * dayMin reads the same source as minDeliveryTimesInDays, but through orZero instead of the -1
 * fallback. The domain field fulfillment is filled from the response field spelled fulfilment.
 */
fun ShippingResponse.transformTo() = ShippingDomain(
        sku = sku ?: "INVALIDATED",
        priceInCents = priceInCents ?: -1,
        deliveryDate = deliveryDate ?: "INVALIDATED",
        minDeliveryDate = minDeliveryDate ?: "INVALIDATED",
        minDeliveryTimesInDays = minDeliveryTimesInDays ?: -1,
        deliveryTimeInDays = deliveryTimeInDays ?: -1,
        type = type ?: "INVALIDATED",
        sellerId = sellerId ?: -1,
        maxDeliveryDate = maxDeliveryDate ?: "",
        deliveryStrategy = deliveryStrategy ?: "",
        dayMin = minDeliveryTimesInDays.orZero(),
        dayMax = maxDeliveryTimesInDays.orZero(),
        freeShipping = freeShipping.orFalse(),
        shippingGroupId = shippingGroupId ?: "",
        serviceName = serviceName ?: "",
        originalGateway = originalGateway ?: "",
        fulfillment = fulfilment.orFalse(),
        fallback = fallback.orFalse(),
        maxDeliveryTimeHH = maxDeliveryTimeHH.orZero(),
        minDeliveryTimeHH = minDeliveryTimeHH.orZero()
)
