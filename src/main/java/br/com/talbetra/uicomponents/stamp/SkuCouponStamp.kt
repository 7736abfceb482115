/*
 * Shows discount coupon text in a stamp inflated from discount_stamp_list. setDiscountValue
 * decides visibility: blank text calls hide(), and any other text is bound and then show() is
 * called.
 */
package br.com.talbetra.uicomponents.stamp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.R

class SkuCouponStamp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvDiscountStamp: TextView by lazy { findViewById(R.id.tv_discount_stamp) }

    init {
        LinearLayout.inflate(context, R.layout.discount_stamp_list, this)
    }

    /**
     * Sets only the text and leaves visibility unchanged, so a hidden stamp stays hidden.
     */
    fun bind(text: String) {
        tvDiscountStamp.text = text
    }

    fun setDiscountValue(text: String) {
        // Whitespace-only text also counts as blank, so " " takes the hide() branch instead of
        // showing an empty label.
        if (text.isBlank()) {
            hide()
        } else {
            bind(text)
            show()
        }
    }
}
