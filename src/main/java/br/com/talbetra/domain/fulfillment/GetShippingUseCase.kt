/*
 * Declares a use case that fetches shipping information for a request as an RxJava Single of
 * domain entries.
 */
package br.com.talbetra.domain.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.model.request.fulfillment.ShippingRequest

import io.reactivex.Single

interface GetShippingUseCase {
    fun getShippingInformation(requestBody: ShippingRequest): Single<List<ShippingInformationDomain>>
}
