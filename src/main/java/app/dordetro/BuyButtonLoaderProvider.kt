/*
 * Finds the buy button's progress bar inside the button module, with a fresh lookup on each call.
 */
package app.dordetro

import android.widget.ProgressBar
import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule

class BuyButtonLoaderProvider(private val module: ButtonDordeTroModule) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return module.findViewById(R.id.buy_together_buy_button_loader)
    }

}
