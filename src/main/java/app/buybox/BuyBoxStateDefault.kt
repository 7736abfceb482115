/*
 * Stateless styling that sets fixed style names and the buy or unavailable label from resources,
 * so calls may repeat in any order.
 */
package app.buybox

import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class BuyBoxStateDefault(private val container: NStyleRelativeLayout) : BuyBoxState {

    /**
     * This is looked up lazily, so the container must already hold this view id at the first state
     * change.
     */
    private val buyButton: NStyleTextView by lazy {
        container.findViewById(R.id.buybox_buy_button)
    }

    override fun showUnavailable() {
        container.setStyle("buttonBorder")
        buyButton.setStyle("buttonBorderText")
        buyButton.text = buyButton.context.getText(R.string.product_unavailable)
    }

    override fun available() {
        container.setStyle("buyButton")
        buyButton.setStyle("buyButtonText")
        buyButton.text = buyButton.context.getText(R.string.buy)
    }
}
