/*
 * Returns the textInputEndereco layout from the query view's binding, looked up again on every
 * call.
 */
package app.shipping2

import com.google.android.material.textfield.TextInputLayout
import talbetra.com.napps.shipping.ShippingQueryView

class InputLayoutProvider(val queryView: ShippingQueryView) : () -> TextInputLayout{
	override fun invoke(): TextInputLayout {
		return ShippingQueryView.bindingOf(queryView).textInputEndereco
	}
}
