/*
 * Screen contract driven by the buy-together presenter, covering loading, error, empty and content
 * states plus product data.
 */
package app.dordetro

import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

interface DordeTroView {
    fun showLoading()
    fun hideLoading()
    fun error(throwable: Throwable)
    fun setData(data: List<ProductDordeTroViewModel>)
    fun showProduct(response: ProductDordeTroViewModel)
    fun showEmptyState()
    fun showContent()
}
