/*
 * Custom RelativeLayout that holds buy-box state (sku, price, analytics label) and the child views
 * that show it, and its setters forward straight to those children. BuyButtonRefresher and the sku
 * loggers read sku, price and analyticsLabel from it. The lateinit views must be assigned before
 * any setter runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.buybox2

import android.content.Context
import android.widget.RelativeLayout
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import talbetra.com.napps.core.deadLineWithZipCode
import talbetra.com.napps.core.queryShippingToZipCode
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain

open class ProductBuyBox(context: Context) : RelativeLayout(context, null, 0) {

    @JvmField var sku: SkuDomain = SkuDomain()

    @JvmField var analyticsLabel: String = ""
    @JvmField var clickSettable: ClickSettable? = null
    var price: PriceDomain? = null
    lateinit var mBuyBoxButton: BuyButtonModule
    lateinit var mSellerPrice: NStyleTextView
    lateinit var mSellerName: NStyleTextView
    lateinit var mShippingCalculateButton: NStyleTextView
    /**
     * StoreConfigLookup runs on the first read of value, and that result is cached for later
     * reads.
     */
    val installmentLimit: Lazy<Any?> = lazy(StoreConfigLookup)

    fun setAddress(zipCode: String) {
        this.mShippingCalculateButton.queryShippingToZipCode(zipCode)
    }

    fun setBuyClick(click: () -> Unit) {
        this.mBuyBoxButton.setOnClick(click)
    }

    fun setCancelClick(click: () -> Unit) {
        this.mBuyBoxButton.setOnSecondaryClick(click)
    }

    fun setShippingValue(value: Pair<String, List<ShippingModel>>) {
        // Only the first shipping option is shown, and an empty list makes first() throw
        // NoSuchElementException.
        val model: ShippingModel = value.second.first()
        this.mShippingCalculateButton.deadLineWithZipCode(
            model.deliveryDate,
            value.first,
            model.type,
            model.description
        )
    }
}
