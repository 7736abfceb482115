/*
 * Defines the contract for loading a SKU's prices, optionally capped to a limit.
 */
package app.buybox2

import talbetra.com.napps.pdp.domain.SkuDomain

interface PriceLoader {
    fun loadPrices(skuDomain: SkuDomain, shouldLimit: Boolean)
}
