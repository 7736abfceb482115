/*
 * Picks the super-express message by hour of day. Hours 0 to 11 get the arrive-today text and
 * every other hour gets the arrive-tomorrow text. The stored shipping result is then converted
 * with that resource id.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.R
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.shipping.repository.transformToSuperExpress

internal class SuperExpressDeliveryAMorPMImpl :
        SuperExpressDeliveryAMorPM {

    private var hour = 0

    private var shippingDomain: ShippingDomain? = null

    private val ID_RESOURCE_HOUR_AM = R.string.pdp_shipping_super_express_arrive_today

    private val ID_RESOURCE_HOUR_PM = R.string.pdp_shipping_super_express_arrive_tomorrow

    /**
     * setShippingDomain must be called before this, or the !! throws. For example, hour 12 is
     * outside 0..11 and picks the tomorrow text.
     */
    override fun execute(): ShippingModel = if (hour in 0..11) {
        shippingDomain!!.transformToSuperExpress(ID_RESOURCE_HOUR_AM)
    } else {
        shippingDomain!!.transformToSuperExpress(ID_RESOURCE_HOUR_PM)
    }

    override fun setHour(hour: Int): SuperExpressDeliveryAMorPMImpl {
        this.hour = hour
        return this
    }

    override fun setShippingDomain(shippingDomain: ShippingDomain): SuperExpressDeliveryAMorPMImpl {
        this.shippingDomain = shippingDomain
        return this
    }

}
