/*
 * Reacts to a shipping result only when the activity's shipping sheet exists and is not yet added.
 * It configures the sheet from the product, passes it the result and shows it only if the sheet
 * then reports shipping. It then subscribes to the sheet's results so that the buy box gets the
 * success or the error, and keeps the subscription in the activity's disposable bag.
 */
package app.pdp.listeners

import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.shipping.model.ShippingModel
import talbetra.com.napps.pdp.ProductDetailActivity
import app.shipping2.ShippingBottomSheet

internal class ShippingResultHandler (private val activity: ProductDetailActivity) : (Shipping) -> Unit {
    override fun invoke(shipping: Shipping) {
        // The isAdded check stops a repeated result from showing the same fragment a second time.
        if (activity.shippingFragment != null && !activity.shippingFragment!!.isAdded) {
            activity.shippingFragment?.let {
                it.editable = activity.product?.canBeTransportedByAir ?: false
                it.setShippingType(activity.productTypeName)
            }
            activity.shippingFragment?.setShipping(shipping)
            if (activity.shippingFragment?.hasShipping() == true) {
                activity.shippingFragment?.show(activity.supportFragmentManager, ShippingBottomSheet::class.java.simpleName)
                activity.disposableBag.add(
                    activity.shippingFragment?.let {
                        // Each value is cast to a pair of a string and a shipping list; on
                        // completion SoftInputModeAction keeps the keyboard hidden.
                        it.getResultObservable().subscribe(
                            { value: Any? -> val pair = value as Pair<String, List<ShippingModel>>; activity.binding.buyBoxModule?.success(pair) },
                            { t: Throwable -> activity.binding.buyBoxModule?.error(t) },
                            SoftInputModeAction(activity))
                    }
                )
            }
        }
    }
}
