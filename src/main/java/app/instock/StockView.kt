/*
 * Display contract that StockPresenter drives: stock states, the low-stock threshold and whether
 * stock display is enabled.
 */
package app.instock

import talbetra.com.napps.core.BaseContract

interface StockView : BaseContract.BaseView {
    fun showInStock()
    fun showOutOfStock()
    fun showQuantity(quantity: Int)
    fun getMinStockTrigger(): Int
    fun hideStock()
    fun isEnabled(): Boolean
}
