/*
 * Receives a SKU so that an implementation can render its price data.
 */
package app.pdp.price

import talbetra.com.napps.pdp.domain.SkuDomain

interface SkuPriceListener {
    fun bindSku(sku: SkuDomain)
}
