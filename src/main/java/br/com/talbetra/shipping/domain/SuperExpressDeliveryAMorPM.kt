/*
 * Builder-style contract: set an hour and a shipping result, then call execute to get the model.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.model.ShippingModel

interface SuperExpressDeliveryAMorPM {
    fun execute(): ShippingModel

    fun setHour(hour: Int): SuperExpressDeliveryAMorPM

    fun setShippingDomain(shippingDomain: ShippingDomain): SuperExpressDeliveryAMorPM
}
