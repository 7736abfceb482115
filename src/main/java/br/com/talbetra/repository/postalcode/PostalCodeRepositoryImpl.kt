/*
 * Implements the repository by delegating each call to the remote data source and adapting the
 * results. The checks for a code and for one SKU pass through SchedulerStrategies.applySchedulers
 * before mapping. The zip-code lookup is returned as the data source gives it, and the batch
 * lookup only maps its response.
 */
package br.com.talbetra.repository.postalcode

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.model.domain.postalcode.PostalCodeSkuSeller
import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.model.request.postalcode.PostalCodeSkuListEligibleRequest
import br.com.talbetra.model.response.postalcode.EligibleSkuFromResponse
import br.com.talbetra.model.response.postalcode.EligibleSkuListFromResponse
import br.com.talbetra.remotedatasource.postalcode.PostalCodeRemoteDataSource
import io.reactivex.Single
import talbetra.com.napps.localdatasource.SchedulerStrategies

/**
 * SchedulerStrategies defaults to a new instance, so callers need to supply only the data source.
 */
class PostalCodeRepositoryImpl(
    private val remoteDataSource: PostalCodeRemoteDataSource,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : PostalCodeRepository {


    override fun getZipCodeObject(zipCode: String): Single<List<ZipCodeDomain>> {
        return this.remoteDataSource.getZipCodeObject(zipCode)
    }

    override fun postalCodeEligible(postalCode: String): Single<Boolean> {
        return this.remoteDataSource.fetchEligibleFreeShipping(postalCode)
            .compose {
                this.schedulerStrategies.applySchedulers(it)
            }
        .map {
            // Only the eligible flag of the response reaches the caller; the rest is dropped.
            it.eligible
        }

    }

    /**
     * Sends the SKU, the seller and the price without payment benefit discount as finalPrice, then
     * wraps the response in EligibleSkuFromResponse.
     */
    override fun postalCodeEligibleForSku(postalCode: String,
                                          postalCodeSkuSeller: PostalCodeSkuSeller): Single<EligibleSku> =
        remoteDataSource.fetchFreeShippingForSku(
            sku = postalCodeSkuSeller.sku,
            sellerId = postalCodeSkuSeller.sellerId,
            postalCode = postalCode,
            finalPrice = postalCodeSkuSeller.finalPriceWithoutPaymentBenefitDiscount).compose { schedulerStrategies.applySchedulers(it) }
            .map {
                EligibleSkuFromResponse(it)
            }

    override fun postalCodeEligibleForSkuList(
        postalCode: String,
        postalCodeSkuSellerList: List<PostalCodeSkuSeller>
    ): Single<List<EligibleSku>> =
        remoteDataSource.fetchFreeShippingForSkuList(
             postalCode = postalCode,
            postalCodeSkuEligibleRequest = PostalCodeSkuListEligibleRequest().apply {
                // Each PostalCodeSkuSeller becomes one request item with the same fields as the
                // single-SKU call, in list order; an empty list yields an empty request.
                addAll(
                    postalCodeSkuSellerList.map { seller ->
                        PostalCodeSkuListEligibleRequest.PostalCodeSkuListEligibleRequestItem(
                            sellerId = seller.sellerId,
                            sku = seller.sku,
                            finalPrice = seller.finalPriceWithoutPaymentBenefitDiscount
                        )
                    }
                )
            }
        ).map {
            // No scheduler transformer is composed here; the whole response is wrapped by
            // EligibleSkuListFromResponse.
            EligibleSkuListFromResponse(it)
        }
}
