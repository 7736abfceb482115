/*
 * Alternate buy-button styling: it swaps in an unavailable look and text, and puts back the
 * earlier text when the button is made available again.
 */
package app.buybox

import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class BuyBoxStateAlt(private val container: NStyleRelativeLayout) : BuyBoxState {

    private val buyButton: NStyleTextView by lazy {
        container.findViewById(R.id.buybox_buy_button)
    }

    /**
     * Holds the text seen on the first showUnavailable call and stays null until then, so
     * available() leaves the text alone if it runs first.
     */
    private var buyText: CharSequence? = null

    override fun showUnavailable() {
        container.setStyle(container.context.getString(R.string.style_buy_button_unavailable))
        buyButton.setStyle(container.context.getString(R.string.style_buy_button_text_unavailable))
        if (buyText == null) buyText = buyButton.text
        buyButton.text = buyButton.context.getText(R.string.product_unavailable)
    }

    override fun available() {
        container.setStyle("buyButton")
        buyButton.setStyle("buyText")
        buyText?.let { buyButton.text = it }
    }
}
