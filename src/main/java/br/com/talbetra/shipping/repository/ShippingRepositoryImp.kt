/*
 * Android implementation of the shipping repository. calculateShipping forwards every argument
 * unchanged to the Retrofit service and maps each emitted response to a list of domain objects.
 * The label methods fill string resources through the injected Context, and the hour comes from
 * the injected Calendar, so both depend on what the caller supplies.
 */
package br.com.talbetra.shipping.repository

import android.content.Context
import br.com.talbetra.shipping.R
import br.com.talbetra.shipping.domain.ShippingDomain
import io.reactivex.Flowable
import java.util.Calendar
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ShippingRepositoryImp(
        private val context: Context,
        private val service: ServicesRetrofit,
        private val calendar: Calendar): ShippingRepository {

    override fun calculateShipping(zipCode: String, sku: String, quantity: Int, weight: Float, height: Float, length: Float,
                                   sellerId: Int, fulfillment: Boolean, superExpress: Boolean,
                                   deliveryOption: Int): Flowable<List<ShippingDomain>> {
        // map runs once per emission, so each response from the service becomes one list of
        // ShippingDomain, produced by the response's transformTo.
        return service.getShippingOptions(zipCode, sku, quantity, weight, height, length,
                sellerId, fulfillment, superExpress, deliveryOption).map { it.transformTo() }
    }

    /**
     * A Calendar does not update itself, so this returns the hour (0..23, 24-hour form) as of when
     * the calendar was created or last set, not the current time.
     */
    override fun getHours(): Int {
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * dayMin and dayMax fill the format placeholders in order, e.g. 2 and 5 fill the first and
     * second placeholders of shipping_description_start_end.
     */
    override fun getLabelShippingDelivery(dayMin: Int, dayMax: Int): String {
        return context.getString(R.string.shipping_description_start_end, dayMin, dayMax)
    }

    override fun getLabelShippingStorePickUp(dayMax: Int): String {
        return context.getString(R.string.shipping_description_store_pickup, dayMax)
    }

    override fun getLabelShippingDelivery(dayMax: Int): String {
        return context.getString(R.string.shipping_description_end, dayMax)
    }
}
