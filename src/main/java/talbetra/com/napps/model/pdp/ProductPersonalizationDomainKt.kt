@file:JvmName("ProductPersonalizationDomainKt")

package talbetra.com.napps.model.pdp

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.request.ProductCharacteristicRequest
import talbetra.com.napps.network.api.model.request.ProductPersonalizationRequest

/**
 * Callable on a null receiver, in which case every field takes its default: sku "", priceInCents
 * 0, enabled false and empty prices.
 */
fun ProductPersonalization?.toDomain(): ProductPersonalizationDomain {
    return ProductPersonalizationDomain(
        sku = this?.sku.orEmpty(),
        type = this?.type.orEmpty(),
        label = this?.label.orEmpty(),
        value = this?.value.orEmpty(),
        priceInCents = this?.priceInCents.orZero(),
        enabled = this?.enabled.orFalse(),
        additionalDeliveryDays = this?.additionalDeliveryDays.orZero(),
        characteristics = this?.characteristics.toDomain(),
        prices = this?.prices.orEmpty(),
    )
}

/**
 * prices and sellerIdSelected are not carried into the request.
 */
fun ProductPersonalizationDomain.toProductPersonalizationRequest(): ProductPersonalizationRequest {
    return ProductPersonalizationRequest(
        sku = sku,
        type = type,
        label = label,
        value = value,
        priceInCents = priceInCents,
        enabled = enabled,
        additionalDeliveryDays = additionalDeliveryDays,
        characteristics = characteristics.toProductCharacteristicRequest(),
    )
}

fun ProductCharacteristicDomain.toProductCharacteristicRequest(): ProductCharacteristicRequest {
    return ProductCharacteristicRequest(
        supportedChars = supportedChars,
        maxChars = maxChars,
    )
}

/**
 * A null receiver yields characteristics with both fields empty.
 */
fun ProductCharacteristic?.toDomain(): ProductCharacteristicDomain {
    return ProductCharacteristicDomain(
        supportedChars = this?.supportedChars.orEmpty(),
        maxChars = this?.maxChars.orEmpty(),
    )
}
