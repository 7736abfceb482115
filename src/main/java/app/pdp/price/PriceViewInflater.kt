/*
 * Inflates the product page price layout and binds its six required child views into a
 * LinearTextBinding. Each lookup is nested inside the previous one's null check, so a lookup runs
 * only if every earlier view was found. Before each lookup, missingId is set to the ID about to be
 * searched. When any lookup returns null, the code falls through to the end and throws a
 * NullPointerException naming the view that was not found.
 */
package app.pdp.price

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.LinearTextBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class PriceViewInflater(private val parent: ViewGroup) : () -> LinearTextBinding {

    override fun invoke(): LinearTextBinding {
        // attachToRoot is false, so the view is returned unattached; parent supplies only the
        // context and layout params.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_price_pdp_layout, parent, false)
        // The ID is set before its lookup, so a failure at this level reports it; for example, if
        // pdp_buy_start_at is absent, the exception names pdp_buy_start_at.
        var missingId = R.id.pdp_buy_price
        val buyPrice = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.pdp_buy_price)
        if (buyPrice != null) {
            missingId = R.id.pdp_buy_price_discount
            val buyPriceDiscount = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.pdp_buy_price_discount)
            if (buyPriceDiscount != null) {
                missingId = R.id.pdp_buy_price_discount_root_layout
                val discountRootLayout = ViewBindings.findChildViewById<LinearLayout>(
                        view,
                        R.id.pdp_buy_price_discount_root_layout
                )
                if (discountRootLayout != null) {
                    missingId = R.id.pdp_buy_price_original
                    val buyPriceOriginal = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.pdp_buy_price_original)
                    if (buyPriceOriginal != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException.
                        val root = view as LinearLayout
                        missingId = R.id.pdp_buy_start_at
                        val buyStartAt = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.pdp_buy_start_at)
                        if (buyStartAt != null) {
                            missingId = R.id.pdp_price_payment_promo_textView
                            val paymentPromoText = ViewBindings.findChildViewById<NStyleTextView>(
                                    view,
                                    R.id.pdp_price_payment_promo_textView
                            )
                            if (paymentPromoText != null) {
                                return LinearTextBinding(
                                        root,
                                        buyPrice,
                                        buyPriceDiscount,
                                        discountRootLayout,
                                        buyPriceOriginal,
                                        root,
                                        buyStartAt,
                                        paymentPromoText
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName gives the full
        // package:type/name form of that ID for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
