/*
 * Contract that takes a zipcode, an item, a quantity, dimensions, stock, pickup, night and channel
 * inputs, and streams lists of shipping options as a Flowable.
 */
package br.com.talbetra.shipping.domain

import io.reactivex.Flowable

interface CalculateShippingUsecase {

    fun execute(zipcode: String, sku: String, qty: Int,
                weight: Float, breadth: Float, length: Float,
                stockType: Int, isPickup: Boolean, night: Boolean,
                channel: Int): Flowable<List<ShippingDomain>>
}
