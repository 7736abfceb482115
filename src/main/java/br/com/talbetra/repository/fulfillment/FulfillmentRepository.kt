/*
 * Declares a shipping lookup that returns its results through an RxJava Single, plus a plain
 * synchronous image URL getter.
 */
package br.com.talbetra.repository.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.model.request.fulfillment.ShippingRequest

import io.reactivex.Single

interface FulfillmentRepository {
    fun getShippingInformation(requestBody: ShippingRequest): Single<List<ShippingInformationDomain>>
    fun getFulfillmentImageUrl(): String
}
