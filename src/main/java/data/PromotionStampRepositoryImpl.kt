/*
 * Forwards tracking events to the remote data source, reading trackId and uuid from the tracking
 * prefs on each call. The three track*View methods share one helper that sends a page view on a
 * new IO coroutine and returns at once. The suspend methods send within the caller's coroutine, so
 * the caller waits for them.
 */
package data

import android.content.Context
import app.tracking.NordaLiaRemoteDataSource
import app.tracking.TrackingPrefs
import com.shoestock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nordalia.repository.NordaLiaRepository
import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingItem

/**
 * The NordaLia tracking repository: every event goes out through the remote data source with the
 * stored trackId and uuid.
 */
class PromotionStampRepositoryImpl(
    private val context: Context,
    private val remoteDataSource: NordaLiaRemoteDataSource,
    private val trackingPrefs: TrackingPrefs
) : NordaLiaRepository {

    private fun trackView(uuid: String, title: String) {
        // A fresh scope per call, tied to no lifecycle, so the track*View call returns before the
        // event is sent.
        CoroutineScope(Dispatchers.IO).launch {
            remoteDataSource.sendPageViewEvent(
                trackingPrefs.getTrackId(),
                trackingPrefs.getUuid(),
                context.getString(R.string.url_website).removePrefix("https://") + "/" + uuid,
                title,
                null,
                0,
                ""
            )
        }
    }

    override fun trackHomeView(uuid: String) = trackView(uuid, "home")

    override fun trackProductView(uuid: String) = trackView(uuid, "product")

    override fun trackCartView(uuid: String) = trackView(uuid, "cart")

    override suspend fun sendPageView(
        uuid: String,
        title: String,
        type: String?,
        section: String?,
        request: Int,
        date: String,
    ) {
        // Goes out as a click event with the website URL from prefs; a null type is sent as an
        // empty string.
        remoteDataSource.sendClickEvent(
            trackingPrefs.getTrackId(),
            trackingPrefs.getUuid(),
            trackingPrefs.getWebsiteUrl(),
            title,
            date,
            section,
            uuid,
            null,
            request,
            type.orEmpty()
        )
    }

    override suspend fun sendPurchase(
        orderId: String,
        totalAmount: Double,
        orderCoupon: String,
        currency: String?,
        orderShipping: Double,
        products: List<NordaLiaTrackingItem>,
    ) {
        remoteDataSource.sendFinishedOrderEvent(
            trackingPrefs.getTrackId(),
            trackingPrefs.getUuid(),
            orderId,
            totalAmount,
            orderCoupon,
            orderShipping,
            products
        )
    }

    override suspend fun sendSearchEvent(
        uuid: String,
        title: String,
        request: Int,
        date: String,
    ) {
        // Unlike trackView, the uuid goes out unchanged as the page value, with the caller's
        // request and date.
        remoteDataSource.sendPageViewEvent(
            trackingPrefs.getTrackId(),
            trackingPrefs.getUuid(),
            uuid,
            title,
            null,
            request,
            date
        )
    }

    override fun saveAnonymousUUID(uuid: String) = trackingPrefs.saveAnonymousUUID(uuid)

    override fun saveAffiliateSource(source: String?) {
        // A null source leaves the stored value as it was.
        source?.let { trackingPrefs.setNordaLiaUtmSource(it) }
    }
}
