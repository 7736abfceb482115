/*
 * Returns the linear layout that holds the buy-box items, taken from the module's current binding.
 */
package app.buybox2

import android.widget.LinearLayout
import talbetra.com.napps.buybox.BuyBoxModule

class ItemsContainerGetter(private val module: BuyBoxModule) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        val binding = module.binding
        return binding.linearLayout
    }
}
