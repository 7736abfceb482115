/*
 * A single shipping option row. The constructor inflates the row layout as a child, the two style
 * methods switch the container's background style, and showShipping fills the date, type and price
 * text from a ShippingModel.
 */
package app.shipping2

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.formatPrice
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import timber.log.Timber
import talbetra.com.napps.core.mapTypeShippingLocate

internal class ShippingItemView(context: Context) : LinearLayout(context) {

    /**
     * Each child view is looked up on first use, inside the layout added in init, by searching
     * this view's own tree.
     */
    private val mContainer: NStyleLinearLayout by lazy { findViewById<NStyleLinearLayout>(R.id.shipping_item_container) }
    private val mResultValue: NStyleTextView by lazy { findViewById<NStyleTextView>(R.id.shipping_result_value) }
    private val mResultDate: NStyleTextView by lazy { findViewById<NStyleTextView>(R.id.shipping_result_date) }
    private val mResultType: NStyleTextView by lazy { findViewById<NStyleTextView>(R.id.shipping_result_type) }

    init {
        // With attachToRoot false the inflated root is returned and added here, so it sits as a
        // child inside this LinearLayout.
        val inflateView = LayoutInflater.from(context).inflate(R.layout.view_shipping_values_item, this, false)
        addView(inflateView)
    }

    fun useDarkBackground() {
        mContainer.setStyle(context.getString(R.string.style_shipping_item_dark_bg))
    }

    fun useLightBackground() {
        mContainer.setStyle(context.getString(R.string.style_shipping_item_light_bg))
    }

    fun showShipping(shippingModel: ShippingModel) {
        mResultDate.text = shippingModel.description
        mResultType.text = shippingModel.type.mapTypeShippingLocate(context)
        val priceInCents = shippingModel.priceInCents
        val freeShipping = shippingModel.freeShipping
        val currentContext: Context? = context
        // Free shipping overrides the price: when freeShipping is true, the free-freight string is
        // shown whatever priceInCents holds. A null context logs an error and leaves the value
        // blank.
        mResultValue.text = if (currentContext == null) {
            Timber.e(NullPointerException("Context is nullable"))
            ""
        } else if (freeShipping) {
            currentContext.getString(R.string.shipping_label_free_freight)
        } else {
            formatPrice(priceInCents)
        }
    }

}
