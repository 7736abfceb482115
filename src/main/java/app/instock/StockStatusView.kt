/*
 * Android widget that shows a product's stock status and passes the outcome to an optional
 * listener. checkStock hands the SKU to a lazily created StockPresenter, which calls back the show
 * and hide methods here. showInStock and showQuantity notify the listener; showOutOfStock and
 * hideStock do not.
 */
package app.instock

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import app.util.FeatureToggleChecker
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.pdp.domain.SkuDomain

open class StockStatusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    StockView {

    lateinit var mContainer: LinearLayout
    lateinit var mStatusText: NStyleTextView

    /**
     * Must be assigned before the first checkStock, since the lazy presenter reads it once when it
     * is created.
     */
    lateinit var mApi: RestClient

    private var listener: InStockResultCallback? = null
    private val mPresenter: StockInteraction by lazy { StockPresenter(this, mApi) }

    override fun getMinStockTrigger(): Int {
        // Falls back to 10 when the store config has no product page threshold.
        return storeConfig.configuration?.productPage?.minStockTrigger ?: 10
    }

    fun checkStock(sku: SkuDomain) {
        mPresenter.loadStock(sku)
    }

    override fun showQuantity(quantity: Int) {
        mStatusText.setStyle(context.getString(R.string.style_buy_box_instock_alert))
        mStatusText.show()

        // A quantity of zero reaches this method only on the stamp path, and it leaves the text
        // empty while the alert style stays on.
        val quantityAlert = if (quantity > 0) {
            context.resources.getQuantityString(R.plurals.trigger_quantity, quantity, quantity)
        } else ""

        mStatusText.text = quantityAlert

        listener?.onLimitedStock(quantity)
    }

    fun showContainer() {
        mContainer.show()
    }

    override fun getStoreConfig(): StoreConfig {
        return CustomApplication.getInstance().storeConfig!!
    }

    override fun hideLoading() {
        // Ending the load shows the default in-stock state, which also fires onInStock.
        showInStock()
    }

    override fun hideStock() {
        mContainer.hide()
    }

    override fun isEnabled(): Boolean {
        // The store config decides whether stock display is switched on; when it is off, loadStock
        // hides the container.
        return FeatureToggleChecker.isToggleEnabled(storeConfig, 46)
    }

    override fun showInStock() {
        mStatusText.setStyle(context.getString(R.string.style_buy_box_instock))
        mStatusText.show()
        mStatusText.setText(R.string.trigger_in_stock)

        listener?.onInStock()
    }

    fun setListener(InStockResultCallback: InStockResultCallback) {
        this.listener = InStockResultCallback
    }

    override fun showLoading() {
        // Hides the whole widget, not only the text, until a show method makes mStatusText visible
        // again.
        this.hide()
    }

    override fun showNetworkError(errorCode: Int) {
        this.hide()
    }

    override fun showOutOfStock() {
        // Hides only the text and sends no listener callback.
        mStatusText.hide()
    }
}
