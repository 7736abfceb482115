/*
 * Implements the postal-code data source by delegating each call to the Retrofit service. The
 * three free-shipping checks pass arguments and responses through unchanged, so errors reach the
 * returned Single just as the service emits them. Only the zip-code lookup transforms its result.
 */
package br.com.talbetra.remotedatasource.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.model.request.postalcode.PostalCodeSkuListEligibleRequest
import br.com.talbetra.model.response.postalcode.PostalCodeEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuListEligibleResponse
import br.com.talbetra.model.response.postalcode.toDomain
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class PostalCodeRemoteDataSourceImpl(
    private val service: ServicesRetrofit,
) : PostalCodeRemoteDataSource {

    override fun fetchEligibleFreeShipping(
        postalCode: String,
    ): Single<PostalCodeEligibleResponse> =
        service.fetchEligibleFreeShipping(postalCode)

    override fun fetchFreeShippingForSku(
        sku: String,
        sellerId: String,
        postalCode: String,
        finalPrice: Int
    ): Single<PostalCodeSkuEligibleResponse> =
        service.fetchFreeShippingForSku(sku, sellerId, postalCode, finalPrice)

    override fun fetchFreeShippingForSkuList(
        postalCode: String,
        postalCodeSkuEligibleRequest: PostalCodeSkuListEligibleRequest
    ): Single<PostalCodeSkuListEligibleResponse> =
        service.fetchFreeShippingForSkuList(
            postalCode,
            postalCodeSkuEligibleRequest
        )

    override fun getZipCodeObject(zipCode: String): Single<List<ZipCodeDomain>> =
        service.getZipCodes(zipCode).map {
            it.toDomain()
        }
}
