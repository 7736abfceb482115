/*
 * Contract for sending tracking events. It has three view trackers that return at once, suspending
 * senders for page views, purchases and searches, and setters that store an anonymous UUID and an
 * affiliate source.
 */
package nordalia.repository

import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingItem

interface NordaLiaRepository {

    fun trackHomeView(uuid: String)

    fun trackProductView(uuid: String)

    fun trackCartView(uuid: String)

    suspend fun sendPageView(
        uuid: String,
        title: String,
        type: String?,
        section: String?,
        request: Int,
        date: String,
    )

    suspend fun sendPurchase(
        orderId: String,
        totalAmount: Double,
        orderCoupon: String,
        currency: String?,
        orderShipping: Double,
        products: List<NordaLiaTrackingItem>,
    )

    /**
     * The callers shown pass a host-plus-path string as uuid, and the sub-home tracker passes
     * elapsed milliseconds as request.
     */
    suspend fun sendSearchEvent(
        uuid: String,
        title: String,
        request: Int,
        date: String,
    )

    fun saveAnonymousUUID(uuid: String)

    fun saveAffiliateSource(source: String?)
}
