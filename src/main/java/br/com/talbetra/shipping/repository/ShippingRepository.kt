/*
 * Contract for fetching shipping options and building their display labels: calculateShipping
 * streams domain options for a zip code and an item, while getHours and the label methods give the
 * hour and localized text callers combine when showing those options.
 */
package br.com.talbetra.shipping.repository

import br.com.talbetra.shipping.domain.ShippingDomain
import io.reactivex.Flowable

interface ShippingRepository {
    fun calculateShipping(zipCode: String,
                          sku: String,
                          quantity: Int,
                          weight: Float,
                          height: Float,
                          length: Float,
                          sellerId: Int,
                          fulfillment: Boolean,
                          superExpress: Boolean,
                          deliveryOption: Int): Flowable<List<ShippingDomain>>

    fun getHours():Int
    fun getLabelShippingDelivery(dayMax: Int): String
    /**
     * Overload for a range of days; the single-argument form covers only an upper bound.
     */
    fun getLabelShippingDelivery(dayMin: Int, dayMax: Int): String
    fun getLabelShippingStorePickUp(dayMax: Int): String
}
