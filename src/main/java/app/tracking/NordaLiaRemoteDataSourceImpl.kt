/*
 * Sends tracking events through NordaLiaTrackingApi, forwarding every argument unchanged after the
 * same fixed company id string. In each method, any Exception from building or sending the call is
 * logged with Timber and not rethrown, so a failed send is dropped without retry and the caller
 * carries on.
 */
package app.tracking

import app.nordalia.api.NordaLiaTrackingApi
import timber.log.Timber
import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingItem
import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingOrderRequest

class NordaLiaRemoteDataSourceImpl(private val nordaLiaServices: NordaLiaTrackingApi) : NordaLiaRemoteDataSource {

    override suspend fun sendFinishedOrderEvent(
        trackId: String,
        uuid: String,
        orderId: String,
        totalValue: Double,
        currency: String,
        shippingCost: Double,
        items: List<NordaLiaTrackingItem>
    ) {
        try {
            // Order data is bundled into one request object, whereas clicks and page views pass
            // their fields to the API one by one.
            val request = NordaLiaTrackingOrderRequest(trackId, uuid, orderId, totalValue, currency, shippingCost, items)
            nordaLiaServices.sendOrder("YOUR_NORDALIA_COMPANY_ID", request)
        } catch (e: Exception) {
            // The exception is swallowed here, so callers cannot tell a failed order event from a
            // sent one.
            Timber.e(e)
        }
    }

    override suspend fun sendClickEvent(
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
    ) {
        try {
            // Null slug, id, thumbnail or page URL values are passed straight to the API; no
            // defaults are filled in.
            nordaLiaServices.sendClick(
                "YOUR_NORDALIA_COMPANY_ID",
                trackId,
                uuid,
                currentPageUrl,
                pageTitle,
                title,
                slug,
                id,
                thumbUrl,
                position,
                type
            )
        } catch (e: Exception) {
            // Same logging-only handling as the order event: nothing is returned or rethrown.
            Timber.e(e)
        }
    }

    override suspend fun sendPageViewEvent(
        trackId: String,
        uuid: String,
        currentPageUrl: String,
        currentPageTitle: String,
        referrer: String?,
        priceRange: Int,
        priceRangesString: String
    ) {
        try {
            // The price range integer and its string form are both sent as given, with no check
            // that they agree.
            nordaLiaServices.sendPageView(
                "YOUR_NORDALIA_COMPANY_ID",
                trackId,
                uuid,
                currentPageUrl,
                currentPageTitle,
                referrer,
                priceRange,
                priceRangesString
            )
        } catch (e: Exception) {
            // A failed page view is only logged, so it is never sent again.
            Timber.e(e)
        }
    }

}
