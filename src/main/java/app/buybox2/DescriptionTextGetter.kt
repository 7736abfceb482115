/*
 * Returns the description text view from the module's binding, reading the binding again on each
 * call.
 */
package app.buybox2

import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.buybox.BuyBoxModule

class DescriptionTextGetter(private val module: BuyBoxModule) : () -> NStyleTextView {
    override fun invoke(): NStyleTextView {
        val binding = module.binding
        return binding.textView
    }
}
