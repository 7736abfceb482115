/*
 * Asks the repository for shipping options and rewrites each option's description through the
 * label use case before emitting the list. The repository's Flowable drives the flow: each list it
 * emits is mapped item by item, and its errors pass through unchanged. Because the labelling runs
 * inside map, an exception thrown by the label use case ends the stream with an error.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.repository.ShippingRepository

import io.reactivex.Flowable

internal class CalculateShippingUsecaseImp(
        private val shippingRepository: ShippingRepository,
        private val shippingTransformLabelsUseCase: ShippingTransformLabelsUseCase
) : CalculateShippingUsecase {
    override fun execute(
        zipcode: String,
        sku: String,
        qty: Int,
        weight: Float,
        breadth: Float,
        length: Float,
        stockType: Int,
        isPickup: Boolean,
        night: Boolean,
        channel: Int,
    ): Flowable<List<ShippingDomain>> {
        return shippingRepository.calculateShipping(
            zipcode, sku, qty, weight, breadth, length, stockType, isPickup, night, channel
        )
            .map { list ->
                list.map { shippingDomain ->
                    shippingDomain.copy(
                        description = shippingTransformLabelsUseCase.execute(
                            strategyLabel = shippingDomain.deliveryStrategy,
                            date = shippingDomain.minDeliveryDate,
                            dateWithLimit = shippingDomain.maxDeliveryDate,
                            minDay = shippingDomain.dayMin,
                            maxDay = shippingDomain.dayMax,
                            type = shippingDomain.type
                        )
                    )
                }
            }
    }
}
