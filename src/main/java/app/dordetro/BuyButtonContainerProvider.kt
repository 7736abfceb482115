/*
 * Finds the buy button container inside the button module, with a fresh lookup on each call.
 */
package app.dordetro

import android.widget.LinearLayout
import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule

class BuyButtonContainerProvider(private val module: ButtonDordeTroModule) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return module.findViewById(R.id.buy_together_buy_button_container)
    }

}
