/*
 * Converts shipping domain objects into models one by one with transformTo, keeping their order
 * and count; an empty list gives an empty list.
 */
package app.shipping2

import br.com.talbetra.shipping.domain.ShippingDomain
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.shipping.repository.transformTo

internal object ShippingDomainMapper : (List<ShippingDomain>) -> List<ShippingModel> {

    override fun invoke(domains: List<ShippingDomain>): List<ShippingModel> {
        return domains.map(ShippingDomain::transformTo)
    }
}
