/*
 * Contract through which a presenter shows a selected option with an optional delivery time, lists
 * options for a seller SKU, hides loading or reports an error.
 */
package app.shipping2

import br.com.talbetra.shipping.model.ShippingModel
import talbetra.com.napps.core.BaseContract

interface ShippingView: BaseContract.BaseView{
	fun showSelectedShipping(shipping: ShippingModel, deliveryTime: String?)
	fun hideShippingLoading()
	fun showShippingOptions(options: List<ShippingModel>, sellerSku: String)
	fun error()
}
