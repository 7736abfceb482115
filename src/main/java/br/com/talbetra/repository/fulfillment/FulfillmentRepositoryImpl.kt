/*
 * Implements the fulfillment contract by passing each call unchanged to the remote data source. It
 * adds no caching, mapping or error handling.
 */
package br.com.talbetra.repository.fulfillment

import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.remotedatasource.fulfillment.FulfillmentRemoteDataSource

class FulfillmentRepositoryImpl(private val remoteDataSource: FulfillmentRemoteDataSource) :
    FulfillmentRepository {

    override fun getShippingInformation(requestBody: ShippingRequest) =
        remoteDataSource.getShippingInformation(requestBody)

    override fun getFulfillmentImageUrl() = remoteDataSource.getFulfillmentImageUrl()
}
