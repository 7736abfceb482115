/*
 * Finds the all-items price text inside the button module, with a fresh lookup on each call.
 */
package app.dordetro

import android.widget.TextView
import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule

class PriceAllViewProvider(private val module: ButtonDordeTroModule) : () -> TextView {

    override fun invoke(): TextView {
        return module.findViewById(R.id.buy_together_price_all)
    }

}
