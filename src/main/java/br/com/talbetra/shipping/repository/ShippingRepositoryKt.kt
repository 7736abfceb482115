/*
 * Mapping extensions that turn network responses into domain options and domain options into
 * shipping view models. A response map is reduced to a list of ShippingDomain, and each domain
 * option becomes a NormalShippingModel or, through transformToSuperExpress, a
 * SuperExpressShippingModel. The overloads taking descriptionResource set the string resource id,
 * which the plain forms leave at the model's default. JvmName fixes the Java facade class name as
 * ShippingRepositoryKt instead of the default ShippingRepositoryKtKt.
 */
@file:JvmName("ShippingRepositoryKt")

package br.com.talbetra.shipping.repository

import br.com.talbetra.shipping.domain.ShippingDomain
import br.com.talbetra.shipping.domain.createShippingDomainInvalidate
import br.com.talbetra.shipping.domain.transformTo
import br.com.talbetra.shipping.model.NormalShippingModel
import br.com.talbetra.shipping.model.SuperExpressShippingModel
import java.util.HashMap
import talbetra.com.napps.network.api.model.response.ShippingResponse

/**
 * Only the first value of the map is used, whichever key HashMap iteration yields first, and other
 * entries are ignored. An empty map or an empty first list yields a one-element list holding
 * createShippingDomainInvalidate(), so this never returns an empty list.
 */
fun HashMap<String, List<ShippingResponse>>.transformTo(): List<ShippingDomain> {
    return if (this.isEmpty() || this.values.first().isEmpty()) mutableListOf(createShippingDomainInvalidate()) else this.values.first()
            .map { it.transformTo() }
}

/**
 * deliveryTimeInDays and deliveryDate both copy the minimum values, so the model's headline time
 * is the earliest estimate. The window bounds come from dayMin and dayMax, while
 * descriptionResource is not passed and keeps NormalShippingModel's default.
 */
fun ShippingDomain.transformTo(): NormalShippingModel {
    return NormalShippingModel(
            sku = this.sku,
            priceInCents = this.priceInCents,
            deliveryTimeInDays = this.minDeliveryTimesInDays,
            deliveryDate = this.minDeliveryDate,
            type = this.type,
            description = this.description,
            maxDeliveryDate = this.maxDeliveryDate,
            deliveryStrategy = this.deliveryStrategy,
            minDeliveryDate = this.minDeliveryDate,
            minDeliveryTimeHH = this.minDeliveryTimeHH,
            maxDeliveryTimeHH = this.maxDeliveryTimeHH,
            fulfillment = this.fulfillment,
            sellerId = this.sellerId,
            shippingGroupId = this.shippingGroupId,
            maxDeliveryTimeInDays = this.dayMax,
            minDeliveryTimeInDays = this.dayMin,
            originalGateway = this.originalGateway,
            fallback = this.fallback,
            freeShipping = this.freeShipping,
            serviceName = this.serviceName

    )
}

/**
 * Unlike the no-argument form, this sets descriptionResource but does not pass
 * maxDeliveryTimeInDays or minDeliveryTimeInDays, so those take NormalShippingModel's defaults
 * instead of dayMax and dayMin.
 */
fun ShippingDomain.transformTo(descriptionResource: Int ): NormalShippingModel {
    return NormalShippingModel(
            sku = this.sku,
            priceInCents = this.priceInCents,
            deliveryTimeInDays = this.minDeliveryTimesInDays,
            deliveryDate = this.minDeliveryDate,
            type = this.type,
            descriptionResource = descriptionResource,
            description = this.description,
            maxDeliveryDate = this.maxDeliveryDate,
            deliveryStrategy = this.deliveryStrategy,
            minDeliveryDate = this.minDeliveryDate,
            minDeliveryTimeHH = this.minDeliveryTimeHH,
            maxDeliveryTimeHH = this.maxDeliveryTimeHH,
            fulfillment = this.fulfillment,
            sellerId = this.sellerId,
            shippingGroupId = this.shippingGroupId,
            originalGateway = this.originalGateway,
            fallback = this.fallback,
            freeShipping = this.freeShipping,
            serviceName = this.serviceName
    )
}

/**
 * Maps element by element and keeps the order. An empty list gives an empty list, with no
 * invalidated placeholder as in the HashMap overload.
 */
fun List<ShippingDomain>.transformTo(): List<NormalShippingModel> {
    return this.map { it.transformTo() }
}

/**
 * Copies the same fields as the NormalShippingModel form except the day bounds. Both day bounds
 * stay 0 and descriptionResource stays -1, from SuperExpressShippingModel's defaults.
 */
fun ShippingDomain.transformToSuperExpress(): SuperExpressShippingModel {
    return SuperExpressShippingModel(
            sku = this.sku,
            priceInCents = this.priceInCents,
            deliveryTimeInDays = this.minDeliveryTimesInDays,
            deliveryDate = this.minDeliveryDate,
            type = this.type,
            description = this.description,
            maxDeliveryDate = this.maxDeliveryDate,
            deliveryStrategy = this.deliveryStrategy,
            fulfillment = this.fulfillment,
            sellerId = this.sellerId,
            minDeliveryTimeHH = this.minDeliveryTimeHH,
            minDeliveryDate = this.minDeliveryDate,
            maxDeliveryTimeHH = this.maxDeliveryTimeHH,
            shippingGroupId = this.shippingGroupId,
            originalGateway = this.originalGateway,
            fallback = this.fallback,
            freeShipping = this.freeShipping,
            serviceName = this.serviceName
    )
}

/**
 * Same as transformToSuperExpress() but also sets descriptionResource; the min and max day bounds
 * still default to 0.
 */
fun ShippingDomain.transformToSuperExpress(descriptionResource: Int): SuperExpressShippingModel {
    return SuperExpressShippingModel(
            sku = this.sku,
            priceInCents = this.priceInCents,
            deliveryTimeInDays = this.minDeliveryTimesInDays,
            deliveryDate = this.minDeliveryDate,
            type = this.type,
            descriptionResource = descriptionResource,
            description = this.description,
            maxDeliveryDate = this.maxDeliveryDate,
            deliveryStrategy = this.deliveryStrategy,
            fulfillment = this.fulfillment,
            sellerId = this.sellerId,
            minDeliveryTimeHH = this.minDeliveryTimeHH,
            minDeliveryDate = this.minDeliveryDate,
            maxDeliveryTimeHH = this.maxDeliveryTimeHH,
            shippingGroupId = this.shippingGroupId,
            originalGateway = this.originalGateway,
            fallback = this.fallback,
            freeShipping = this.freeShipping,
            serviceName = this.serviceName
    )
}
