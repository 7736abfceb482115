/*
 * Displays product guarantee information as a custom LinearLayout. It hands the product to a
 * presenter that is created lazily on the first bindProduct() or refresh() call. Through the
 * GuaranteeView methods, the presenter then shows or hides the layout, sets its label, and reads
 * the guarantee URL from store config.
 */
package productview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.ProductDomain
import pdp.guarantee.GuaranteePresenter
import pdp.guarantee.GuaranteePresenterImpl
import pdp.guarantee.GuaranteeView

open class ProductGuaranteeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    GuaranteeView {
    /**
     * Must be assigned before the presenter calls setLabel(), or the lateinit access throws.
     */
    lateinit var mDescription: NStyleTextView
    /**
     * Receives URLs opened through the presenter; by default it does nothing.
     */
    var urlListener: (String) -> Any = { }
    private val mPresenter: GuaranteePresenter by lazy { GuaranteePresenterImpl(this) }

    override fun openUrl(url: String) {
        this.urlListener(url)
    }

    fun bindProduct(product: ProductDomain) {
        mPresenter.loadGuarantee(product)
    }

    fun refresh() {
        mPresenter.openGuaranteeUrl()
    }

    /**
     * Throws if the application has no store config.
     */
    override val storeConfig: StoreConfig
        get() = CustomApplication.getInstance().storeConfig!!

    /**
     * Falls back to an empty string when no guarantee URL is configured.
     */
    override val urlGuarantee: String
        get() = storeConfig.configuration.app.guarantee ?: ""

    override fun hideGuarantee() {
        hide()
    }

    override fun showGuarantee() {
        show()
    }

    override fun setLabel(label: String) {
        mDescription.text = label
    }
}
