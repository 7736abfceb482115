/*
 * Reads the zip_length integer resource through the view's context on each call.
 */
package app.shipping2

import com.shoestock.R
import talbetra.com.napps.shipping.ShippingQueryView

class ZipLengthProvider(val view: ShippingQueryView) : () -> Int{
	override fun invoke(): Int {
		return view.context.resources.getInteger(R.integer.zip_length)
	}
}
