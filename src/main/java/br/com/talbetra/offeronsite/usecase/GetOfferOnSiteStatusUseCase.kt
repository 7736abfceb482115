/*
 * Use case contract that yields the on-site offer status for the given cluster ids.
 */
package br.com.talbetra.offeronsite.usecase

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse

interface GetOfferOnSiteStatusUseCase {
    fun execute(clusterIds: List<String>): Single<OfferOnSiteResponse>
}
