/*
 * Contract for fetching on-site offer data for a list of cluster ids as an RxJava Single.
 */
package br.com.talbetra.offeronsite.datasource

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse

interface OfferOnSiteRemoteDataSource {
    fun offerOnSite(clusterIds: List<String>): Single<OfferOnSiteResponse>

}
