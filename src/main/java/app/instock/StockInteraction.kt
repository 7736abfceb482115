/*
 * Contract for starting a stock lookup for a SKU; StockPresenter implements it and receives
 * StockResponse results.
 */
package app.instock

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.stock.StockResponse

interface StockInteraction : BaseContract.BaseInteraction<StockResponse> {
    fun loadStock(sku: SkuDomain)
}
