/*
 * Finds the styled price button text inside the button module. Each call runs a new findViewById.
 */
package app.dordetro

import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule

class PriceButtonProvider(private val module: ButtonDordeTroModule) : () -> NStyleTextView {

    override fun invoke(): NStyleTextView {
        return module.findViewById(R.id.buy_together_price_button)
    }

}
