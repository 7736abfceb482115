/*
 * Passes each string and shipping-list pair to the sheet's current result subject, or drops it if
 * none exists.
 */
package app.shipping2

import br.com.talbetra.shipping.model.ShippingModel
import kotlin.Pair
import kotlin.Unit

class ShippingResultForwarder(val sheet: ShippingBottomSheet) : (Pair<String, List<ShippingModel>>) -> Unit {
	override fun invoke(result: Pair<String, List<ShippingModel>>) {
		sheet.resultSubject?.onNext(result)
	}
}
