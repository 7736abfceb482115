/*
 * Returns the logoWebview image view from the query view's binding, looked up again on every call.
 */
package app.shipping2

import br.com.talbetra.ui.custom.customview.NStyleImageView
import talbetra.com.napps.shipping.ShippingQueryView

class ClearButtonSupplier(val queryView: ShippingQueryView) : () -> NStyleImageView{
	override fun invoke(): NStyleImageView {
		return ShippingQueryView.bindingOf(queryView).logoWebview
	}
}
