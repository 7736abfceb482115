/*
 * Returns the editTextQuery view from the query view's binding, typed only as a nullable Any.
 */
package app.shipping2

import talbetra.com.napps.shipping.ShippingQueryView

class ShippingInputProvider(val queryView: ShippingQueryView) : () -> Any?{
	override fun invoke(): Any? {
		return ShippingQueryView.bindingOf(queryView).editTextQuery
	}
}
