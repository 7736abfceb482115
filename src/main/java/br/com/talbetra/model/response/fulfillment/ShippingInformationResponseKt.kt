@file:JvmName("ShippingInformationResponseKt")

package br.com.talbetra.model.response.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain

/**
 * Keeps the source order; an empty input gives a new empty list.
 */
fun List<ShippingInformationResponse>.toDomain() : List<ShippingInformationDomain> {
    val list = mutableListOf<ShippingInformationDomain>()
    this.forEach { list.add(it.toDomain()) }
    return list
}
