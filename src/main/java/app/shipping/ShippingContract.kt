/*
 * Declares presenter actions: requesting shipping for a SKU and detaching the view.
 */
package app.shipping

import talbetra.com.napps.pdp.domain.SkuDomain

interface ShippingContract {
    fun requestShipping(sku: SkuDomain, isPriority: Boolean, freeShipping: Boolean)
    fun detachView()
}
