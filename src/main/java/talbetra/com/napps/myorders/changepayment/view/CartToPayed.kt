/*
 * A compound view that inflates the cart-to-payed module into itself. It uses two styleable
 * boolean attributes to show or hide its payment-not-approved and payment-disclaimer text views.
 * Both default to true when the attribute is absent, and the attributes are read only once, during
 * construction.
 */
package talbetra.com.napps.myorders.changepayment.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R

class CartToPayed(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var showPaymentNotApproved = true
    private var showPaymentDisclaimer = true

    init {

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.module_cart_to_payed, this)

        // Recycled in finally, so the TypedArray is returned even if a lookup throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CartToPayed, 0, 0)
        try {

            showPaymentNotApproved = typedArray.getBoolean(R.styleable.CartToPayed_show_payment_not_approved, true)
            showPaymentDisclaimer = typedArray.getBoolean(R.styleable.CartToPayed_show_payment_disclaimer, true)

            // Depends on the inflate above; without it, these lookups find no views.
            if(showPaymentNotApproved){
                findViewById<TextView>(R.id.payment_not_approved_textView).show()
            }else{
                findViewById<TextView>(R.id.payment_not_approved_textView).hide()
            }

            if(showPaymentDisclaimer){
                findViewById<TextView>(R.id.payment_disclaimer_textView).show()
            }else{
                findViewById<TextView>(R.id.payment_disclaimer_textView).hide()
            }

        } finally {
            typedArray.recycle()
        }
    }
}
