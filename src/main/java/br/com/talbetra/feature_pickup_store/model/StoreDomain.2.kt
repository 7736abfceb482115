package br.com.talbetra.feature_pickup_store.model

import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase

/**
 * Returns a copy with only the nested deliveryLabel replaced; the receiver and its
 * deliveryDeadline are left unchanged.
 */
internal fun StoreDomain.transformDateDeliveryLabel(transformLabelsUseCase: ShippingTransformLabelsUseCase): StoreDomain {

    val deliveryLabel = transformLabelsUseCase.execute(
        deliveryDeadline.deliveryStrategy,
        deliveryDeadline.deliveryDateMin,
        deliveryDeadline.deliveryDateMax,
        deliveryDeadline.deliveryMinDays,
        deliveryDeadline.deliveryMaxDays,
        ""
    )

    return this.copy(deliveryDeadline = deliveryDeadline.copy(deliveryLabel = deliveryLabel))
}
