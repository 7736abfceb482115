/*
 * Android layout that shows a product attribute block: a thumbnail, the selected value, and a
 * colour or flavour title. All binding logic is handed to a lazily built presenter, which calls
 * back into this view through ProductAttributeView. Callers drive it through showParents and
 * showSku.
 */
package app.pdp.attributes

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.utils.ImageUtils

open class ProductAttributeLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), ProductAttributeView {

    /**
     * These lateinit views and the image utility must be assigned before any presenter callback
     * runs. Otherwise, accessing them throws UninitializedPropertyAccessException.
     */
    lateinit var mImageProduct: ImageView

    lateinit var mProductSelectedValue: NStyleTextView

    lateinit var mProductSelectedLabel: NStyleTextView

    lateinit var mImageUtils: ImageUtils

    /**
     * Created on the first showParents or showSku call. The presenter's stored SKU then lasts as
     * long as this layout.
     */
    private val presenter: ProductAttributePresenter by lazy { ProductAttributePresenterImpl(this) }

    override fun loadImage(url: String) {
        mImageUtils.loadImage(url, mImageProduct, 0)
    }

    override fun setSelectedValue(textRes: Int) {
        mProductSelectedValue.text = context.getString(textRes)
    }

    override fun setSelectedValueFormatted(textRes: Int, value: String) {
        mProductSelectedValue.text = context.getString(textRes, value)
    }

    fun showParents(parents: List<ParentDomain>, callback: (String?)-> Unit){
        presenter.bindParents(parents, callback)
    }

    fun showSku(sku: SkuDomain?) {
        presenter.bindSku(sku)
    }

    override fun setAttributeColorTitle(color: String) {
        mProductSelectedLabel.text = context.getString(R.string.attribute_color_label, color)
    }

    override fun setAttributeFlavorTitle(flavor: String) {
        mProductSelectedLabel.text = context.getString(R.string.attribute_flavor_label, flavor)
    }
}
