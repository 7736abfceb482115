/*
 * Remote data source that hands the cluster ids straight to the Retrofit service, with no mapping,
 * caching or error handling of its own.
 */
package br.com.talbetra.offeronsite.datasource

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class OfferOnSiteRemoteDataSourceImpl(private val service: ServicesRetrofit) : OfferOnSiteRemoteDataSource {
    override fun offerOnSite(clusterIds: List<String>): Single<OfferOnSiteResponse> {
        return service.offerOnSite(clusterIds)
    }
}
