/*
 * Receives the stock outcome that StockStatusView reports after updating its display.
 */
package app.instock

interface InStockResultCallback {
    fun onInStock()
    fun onLimitedStock(qtd: Int)
}
