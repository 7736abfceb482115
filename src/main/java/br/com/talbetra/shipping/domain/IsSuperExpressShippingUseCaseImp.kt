/*
 * Holds one shipping, supplied through setShipping, and reports whether its type is super express.
 */
package br.com.talbetra.shipping.domain

import br.com.talbetra.shipping.SUPER_EXPRESS_SHIPPING
import br.com.talbetra.shipping.TEXT_INVALIDATED

class IsSuperExpressShippingUseCaseImp : IsSuperExpressShippingUseCase {

    /**
     * Holds the value from createShippingDomainInvalidate until setShipping replaces it. The
     * instance keeps state, so a shared instance answers for whichever shipping was set last.
     */
    private var shipping : ShippingDomain = createShippingDomainInvalidate()

    override fun setShipping(shipping: ShippingDomain) = this.also {
        this.shipping = shipping
    }

    override fun execute(): Boolean {
        // True only when the type is exactly SUPER_EXPRESS_SHIPPING, so EXPRESS gives false.
        return (shipping.type != TEXT_INVALIDATED) && shipping.type == SUPER_EXPRESS_SHIPPING
    }
}
