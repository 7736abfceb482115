/*
 * Each call returns the createAccountLink text view from the binding of the ShippingQueryView
 * given at construction.
 */
package app.shipping2

import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.shipping.ShippingQueryView

internal class RevisitsButtonProvider(
        private val queryView: ShippingQueryView
) : () -> NStyleTextView {

    override fun invoke(): NStyleTextView {
        return ShippingQueryView.bindingOf(queryView).createAccountLink
    }
}
