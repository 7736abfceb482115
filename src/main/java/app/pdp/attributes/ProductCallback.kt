/*
 * Callback contract for reacting to a SKU change and to a refresh request.
 */
package app.pdp.attributes

import talbetra.com.napps.pdp.domain.SkuDomain

interface ProductCallback {
    fun onSkuChanged(sku: SkuDomain)
    fun onRefresh()
}
