/*
 * Repository that forwards each call to the remote data source unchanged, so the Single it returns
 * emits or fails just as the data source's Single does.
 */
package br.com.talbetra.offeronsite.repository

import br.com.talbetra.offeronsite.datasource.OfferOnSiteRemoteDataSource

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse

class OfferOnSiteRepositoryImpl(private val offerOnSiteRemoteDataSource: OfferOnSiteRemoteDataSource) : OfferOnSiteRepository {
    override fun offerOnSite(clusterIds: List<String>): Single<OfferOnSiteResponse> {
        return offerOnSiteRemoteDataSource.offerOnSite(clusterIds)
    }
}
