/*
 * Declares view callbacks for postal code prompts and the free-shipping indicator.
 */
package app.shipping

import talbetra.com.napps.pdp.domain.SkuDomain

interface ShippingView {
    fun showPostalCodeRequest(sku: SkuDomain)
    fun hideFreeShipping()
    fun showFreeShipping()
}
