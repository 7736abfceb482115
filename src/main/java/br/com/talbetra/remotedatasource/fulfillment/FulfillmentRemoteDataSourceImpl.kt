/*
 * Implements fulfillment lookups from two sources. The shipping call goes to the Retrofit service
 * and is mapped into domain objects inside the Single, while the image URL comes straight from
 * remote config.
 */
package br.com.talbetra.remotedatasource.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.model.response.fulfillment.toDomain
import br.com.talbetra.remoteconfig.RemoteConfig
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class FulfillmentRemoteDataSourceImpl(
    private val service: ServicesRetrofit,
    private val remoteConfig: RemoteConfig
) : FulfillmentRemoteDataSource {

    override fun getFulfillmentImageUrl(): String {
        return remoteConfig.fulfillmentImageUrl()
    }

    override fun getShippingInformation(
        requestBody: ShippingRequest
    ): Single<List<ShippingInformationDomain>> {
        return service.getShippingPromotions(
            requestBody.itens
        ).map {
            it.toDomain()
        }
    }
}
