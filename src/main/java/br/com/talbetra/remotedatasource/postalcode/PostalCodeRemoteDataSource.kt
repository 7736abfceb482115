/*
 * Declares the RxJava calls for postal-code lookups and free-shipping eligibility checks, each
 * emitting one result or an error through a Single. Callers can check a whole postal code, one
 * seller's SKU, or a batch of SKUs described by a request object.
 */
package br.com.talbetra.remotedatasource.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.model.request.postalcode.PostalCodeSkuListEligibleRequest
import br.com.talbetra.model.response.postalcode.PostalCodeEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuListEligibleResponse
import io.reactivex.Single

interface PostalCodeRemoteDataSource {

    fun fetchEligibleFreeShipping(postalCode: String): Single<PostalCodeEligibleResponse>

    /**
     * Checks one SKU from one seller at the given final price.
     */
    fun fetchFreeShippingForSku(
        sku: String,
        sellerId: String,
        postalCode: String,
        finalPrice: Int
    ): Single<PostalCodeSkuEligibleResponse>

    /**
     * Batch variant: the SKUs travel in the request object, and the postal code goes separately.
     */
    fun fetchFreeShippingForSkuList(
        postalCode: String,
        postalCodeSkuEligibleRequest: PostalCodeSkuListEligibleRequest
    ): Single<PostalCodeSkuListEligibleResponse>

    fun getZipCodeObject(zipCode: String): Single<List<ZipCodeDomain>>
}
