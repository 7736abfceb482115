/*
 * Inflates its layout once in init and shows a caller-supplied string in that text view through
 * bind.
 */
package br.com.talbetra.skucoupon

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class SkuCouponCart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is looked up on first use, which comes after init has inflated the layout.
     */
    private val tvSkuCouponCart by lazy { findViewById<TextView>(R.id.tv_sku_coupon_cart) }

    init {
        inflate(context, R.layout.sku_coupon_cart, this)
    }

    fun bind(text: String) {
        tvSkuCouponCart.text = text

    }
}
