/*
 * Custom LinearLayout that shows or hides itself for a product and, when given a product, opens
 * the size chart screen through its presenter. The presenter is created on first use from a
 * factory that holds this view. The feature flag is read once through StoreConfigSupplier and then
 * cached.
 */
package app.sizechart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.sizechart.SizeChartActivity_
import talbetra.com.napps.pdp.sizechart.SizeChartModel
import timber.log.Timber

open class SizeChartView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), SizeChartViewContract {

    /**
     * lateinit: must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: NStyleTextView

    lateinit var divider: View

    /**
     * Lazy, so the presenter, which keeps a reference to this view, is built only after
     * construction has finished.
     */
    private val presenterLazy = lazy(SizeChartPresenterFactory(this))
    /**
     * Evaluated once per view instance, so later toggle changes are not seen by this view.
     */
    private val isFeatureEnabled: Boolean by lazy(StoreConfigSupplier)

    private val mPresenter: SizeChartPresenter
        get() = presenterLazy.value

    fun updateVisibility(product: ProductDomain) {
        // && short-circuits, so with the flag off the presenter is never created here.
        if (isFeatureEnabled && mPresenter.hasSizeChart(product)) {
            show()
        } else {
            hide()
        }
    }

    fun setProduct(product: ProductDomain?) {
        if (product != null) {
            mPresenter.loadSizeChart(product)
        } else {
            // A null product is only logged, and no chart opens.
            Timber.tag("SELECTED_PRODUCT").e("product is null")
        }
    }

    /**
     * Fixed value; it is put into every SizeChartModel this view opens.
     */
    override fun getCountry(): String = "BR"

    override fun openSizeChart(sizeChartModel: SizeChartModel, typeProduct: String) {
        // Starts the chart activity with this view's context.
        SizeChartActivity_.SizeChartActivityBuilder(context)
                .withSizeChart(sizeChartModel)
                .withTypeProduct(typeProduct)
                .start()
    }

}
