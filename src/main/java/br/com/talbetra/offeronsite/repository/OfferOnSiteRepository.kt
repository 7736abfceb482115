/*
 * Repository contract that returns the on-site offer response for the given cluster ids.
 */
package br.com.talbetra.offeronsite.repository

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse

interface OfferOnSiteRepository {
    fun offerOnSite(clusterIds: List<String>): Single<OfferOnSiteResponse>
}
