/*
 * Takes a (zip code, shipping options) pair from the shipping sheet and writes the first option's
 * deadline onto the buy box's shipping button. Nothing happens when the module has no clickView or
 * the option list is empty.
 */
package app.buybox2

import br.com.talbetra.shipping.model.ShippingModel
import talbetra.com.napps.core.deadLineWithZipCode

class ShippingResultHandler(private val activity: ProductOffersActivity) : Function1<Pair<String, List<ShippingModel>>, Unit> {

    override fun invoke(result: Pair<String, List<ShippingModel>>) {
        val module = this.activity.mBuyBoxModule
        val clickView = module.clickView
        if (clickView != null) {
            val list = result.second
            if (list.isEmpty().not()) {
                val model = result.second.first()
                clickView.mShippingCalculateButton.deadLineWithZipCode(
                    model.deliveryDate,
                    result.first,
                    model.type,
                    model.description
                )
            }
        }
    }
}
