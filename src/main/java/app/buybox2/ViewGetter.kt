/*
 * Returns the root relative layout from the module's binding, reading the binding again on each
 * call.
 */
package app.buybox2

import android.widget.RelativeLayout
import talbetra.com.napps.buybox.BuyBoxModule

class ViewGetter(private val module: BuyBoxModule) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        val binding = module.binding
        return binding.relativeLayout
    }
}
