/*
 * Returns the verticalLayout container from the query view's binding, looked up again on every
 * call.
 */
package app.shipping2

import android.widget.LinearLayout
import talbetra.com.napps.shipping.ShippingQueryView

class ResultContainerProvider(val queryView: ShippingQueryView) : () -> LinearLayout{
	override fun invoke(): LinearLayout {
		return ShippingQueryView.bindingOf(queryView).verticalLayout
	}
}
