/*
 * Implements the eligibility checks with one Retrofit service call per method, then applies the
 * injected scheduler strategy and maps each response into domain types. The service and strategy
 * are the only state kept between calls.
 */
package br.com.talbetra.postalcode.repository

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.postalcode.model.EligibleSkuFromResponse
import br.com.talbetra.postalcode.model.EligibleSkuListFromResponse
import br.com.talbetra.postalcode.model.EligibleSku
import br.com.talbetra.postalcode.model.PostalCodeSkuSeller
import io.reactivex.Single
import br.com.talbetra.model.request.postalcode.PostalCodeSkuListEligibleRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class PostalCodeRepositoryImpl(
    private val service: ServicesRetrofit,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : PostalCodeRepository {
    /**
     * Emits only the eligible flag from the service response.
     */
    override fun postalCodeEligible(
        postalCode: String
    ): Single<Boolean> =
        service.fetchEligibleFreeShipping(postalCode)
            .compose {
                schedulerStrategies.applyScheduler(it)
            }
            .map { it.eligible }

    /**
     * The service takes SKU, seller ID, then postal code, which is a different order from this
     * method's parameters.
     */
    override fun postalCodeEligibleForSku(
        postalCode: String,
        postalCodeSkuSeller: PostalCodeSkuSeller
    ): Single<EligibleSku> =
        service.fetchFreeShippingForSku(
            postalCodeSkuSeller.sku,
            postalCodeSkuSeller.sellerId,
            postalCode
        )
            .compose {
                schedulerStrategies.applyScheduler(it)
            }
            .map { EligibleSkuFromResponse(it) }

    /**
     * Sends every pair in a single request, so an empty input list still sends a request with no
     * items.
     */
    override fun postalCodeEligibleForSkuList(
        postalCode: String,
        postalCodeSkuSellerList: List<PostalCodeSkuSeller>
    ): Single<List<EligibleSku>> =
        service.fetchFreeShippingForSkuList(
            postalCode,
            PostalCodeSkuListEligibleRequest().also {
                // Each request item takes the seller ID before the SKU, the reverse of the
                // single-SKU call.
                it.addAll(postalCodeSkuSellerList.map {
                    PostalCodeSkuListEligibleRequest.PostalCodeSkuListEligibleRequestItem(
                        it.sellerId,
                        it.sku
                    )
                })
            }
        ).compose { schedulerStrategies.applyScheduler(it) }
            .map { EligibleSkuListFromResponse(it) }
}
