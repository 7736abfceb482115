/*
 * On a size choice, tracks the size with the department name, then has the size selector select
 * for the current product.
 */
package app.pdp.listeners

import analytics.AnalyticsTracker
import talbetra.com.napps.pdp.ProductDetailActivity

internal class SkuSelectionHandler(private val activity: ProductDetailActivity) : (String) -> Unit {
    override fun invoke(productSize: String) {

        activity.apply {
            AnalyticsTracker.trackProductAction(this, productSize, departmentName)
            binding.sizeSelector.selectSize(product)
        }
    }
}
