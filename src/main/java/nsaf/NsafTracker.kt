package nsaf

import br.com.talbetra.model.config.NsafAffiliate
import br.com.talbetra.model.request.affiliaterequest.AffiliateRequest
import br.com.talbetra.util.isNotExpired
import talbetra.com.napps.model.NsafRequest
import talbetra.com.napps.model.api.RestClient
import timber.log.Timber

/**
 * Reports an order to the affiliate tracking (NSAF) while the affiliate that brought the customer
 * has not expired.
 */
class NsafTracker(private val client: RestClient) {

    /**
     * Nothing is sent for an affiliate the store config does not list, or once its expiration
     * days have passed since the request was saved, counted up to the server date.
     */
    fun send(request: NsafRequest, affiliate: NsafAffiliate?, serverDate: Long) {
        if (affiliate == null || !request.time.isNotExpired(affiliate.expirationDays, serverDate)) {
            return
        }
        val body = AffiliateRequest(
            affiliate = request.affiliate,
            codeAffiliate = request.codeAffiliate,
            campaign = request.campaign,
            orderId = request.orderId,
            source = request.source,
            value = request.value,
            savedTime = request.time
        )
        client.getServices()?.nsfa(body)?.subscribe({}, { Timber.e(it) })
    }
}
