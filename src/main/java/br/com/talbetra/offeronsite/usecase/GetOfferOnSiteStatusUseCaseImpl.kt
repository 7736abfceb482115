/*
 * Use case that passes the cluster ids to the repository and returns its Single unchanged. With
 * the implementations shown, a call runs from use case to repository to data source to the
 * Retrofit service.
 */
package br.com.talbetra.offeronsite.usecase

import br.com.talbetra.offeronsite.repository.OfferOnSiteRepository

import io.reactivex.Single

import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse

class GetOfferOnSiteStatusUseCaseImpl(private val repository: OfferOnSiteRepository) : GetOfferOnSiteStatusUseCase {
    override fun execute(clusterIds: List<String>): Single<OfferOnSiteResponse> {
        return repository.offerOnSite(clusterIds)
    }
}
