/*
 * Presenter contract: decide whether a product has a size chart, and open it.
 */
package app.sizechart

import talbetra.com.napps.pdp.domain.ProductDomain

interface SizeChartPresenter {

    fun hasSizeChart(product: ProductDomain): Boolean

    fun loadSizeChart(product: ProductDomain)

}
