/*
 * Fetches the stock for a SKU and turns the reply into one StockView state. loadStock first shows
 * in-stock at once, cancels any earlier request and stores a Stock built from the SKU.
 * handleResponse then rebuilds that Stock with the returned quantity and picks a view state. A
 * failed request also falls back to in-stock, so the widget never stays blank after an error.
 */
package app.instock

import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.core.firstSellerId
import talbetra.com.napps.core.hasStamp
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.stock.Stock
import talbetra.com.napps.pdp.stock.StockResponse

open class StockPresenter(private val view: StockView, api: RestClient) : BasePresenter<StockResponse, StockView>(api, view),
    StockInteraction {

    /**
     * Set in loadStock before the request runs; handleResponse reads its stamp flag, so a response
     * must not arrive before loadStock.
     */
    private lateinit var stock: Stock

    override fun loadStock(sku: SkuDomain) {
        // `or` evaluates both sides, so isEnabled is queried even for unavailable SKUs; either
        // condition hides the whole container.
        if (!sku.available or !view.isEnabled()) {
            view.hideStock()
            return
        }

        view.showInStock()

        cancelRequest()
        stock = Stock(sku.sku, sku.firstSellerId(), hasShowStockStamp = sku.hasStamp("showStock"))

        with(mApi.getServices()!!) {
            execute(getStock(stock.skuCode, stock.sellerId))
        }
    }

    override fun handleResponse(response: StockResponse?) {
        response?.run {
            // Carries hasShowStockStamp over from the request-time Stock, because it comes from
            // the SKU and not from the response.
            this@StockPresenter.stock = Stock(sku, stock.sellerId, quantity, lastUnits, this@StockPresenter.stock.hasShowStockStamp)

            // Order matters: the stamp shows the exact count even at zero, before the out-of-stock
            // check. Without the stamp, quantity 3 with lastUnits and a trigger of 10 shows the
            // quantity, while 12 shows in-stock.
            when {
                stock.hasShowStockStamp -> view.showQuantity(stock.quantity)
                stock.quantity == 0 -> view.showOutOfStock()
                stock.lastUnits && stock.quantity <= view.getMinStockTrigger() -> view.showQuantity(stock.quantity)
                else -> view.showInStock()
            }
        }
    }

    override fun handleResponseError(response: StockResponse?) {
        view.showInStock()
    }
}
