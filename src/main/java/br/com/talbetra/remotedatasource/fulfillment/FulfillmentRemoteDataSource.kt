/*
 * Declares the fulfillment data source contract: shipping information delivered as an RxJava
 * Single list, and a fulfillment image URL read synchronously.
 */
package br.com.talbetra.remotedatasource.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import io.reactivex.Single

interface FulfillmentRemoteDataSource {
    fun getShippingInformation(requestBody: ShippingRequest): Single<List<ShippingInformationDomain>>
    fun getFulfillmentImageUrl(): String
}
