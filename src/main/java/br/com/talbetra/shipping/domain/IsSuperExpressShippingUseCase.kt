/*
 * setShipping returns the use case itself, so execute can be chained right after it.
 */
package br.com.talbetra.shipping.domain

interface IsSuperExpressShippingUseCase {
    fun setShipping(shipping: ShippingDomain): IsSuperExpressShippingUseCase
    fun execute(): Boolean
}
