/*
 * Checks a product's two size chart fields and asks the view to open a chart built from them.
 */
package app.sizechart

import br.com.talbetra.uicomponents.text.TextUtils
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.sizechart.SizeChartModel

class SizeChartPresenterImpl(val view: SizeChartViewContract) : SizeChartPresenter {

    /**
     * The infix and does not short-circuit, so both checks always run; the result is true only
     * when both pass.
     */
    override fun hasSizeChart(product: ProductDomain): Boolean =
        TextUtils.isNotNullOrEmpty(product.sizeChartType) and TextUtils.isNotNullOrEmpty(product.sizeChartTypeFallback)

    override fun loadSizeChart(product: ProductDomain) {
        // The country comes from the view, not from the product.
        SizeChartModel(product.sizeChartType, view.getCountry(), product.sizeChartTypeFallback)
            .apply { view.openSizeChart(this, product.productType.name) }
    }

}
