/*
 * Hands shipping lookups straight to the fulfillment repository and returns its Single unchanged.
 * Nothing here maps, filters or handles errors, so subscribers see the repository's emissions and
 * errors directly.
 */
package br.com.talbetra.domain.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.repository.fulfillment.FulfillmentRepository

import io.reactivex.Single

internal class GetShippingUseCaseImpl(
    private val repository: FulfillmentRepository
) : GetShippingUseCase {
    override fun getShippingInformation(requestBody: ShippingRequest): Single<List<ShippingInformationDomain>> {
        return repository.getShippingInformation(requestBody)
    }
}
