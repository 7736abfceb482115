/*
 * Declares suspend operations that send order-completed, click and page-view tracking events, each
 * keyed by a track id and a uuid.
 */
package app.tracking

import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingItem

interface NordaLiaRemoteDataSource {
    /**
     * Reports a finished order with its totals and line items.
     */
    suspend fun sendFinishedOrderEvent(
        trackId: String,
        uuid: String,
        orderId: String,
        totalValue: Double,
        currency: String,
        shippingCost: Double,
        items: List<NordaLiaTrackingItem>
    )

    /**
     * Here the current page URL, slug, id and thumbnail URL may be null, while in a page view the
     * URL may not.
     */
    suspend fun sendClickEvent(
        trackId: String,
        uuid: String,
        currentPageUrl: String?,
        pageTitle: String,
        title: String,
        slug: String?,
        id: String?,
        thumbUrl: String?,
        position: Int,
        type: String
    )

    suspend fun sendPageViewEvent(
        trackId: String,
        uuid: String,
        currentPageUrl: String,
        currentPageTitle: String,
        referrer: String?,
        priceRange: Int,
        priceRangesString: String
    )
}
