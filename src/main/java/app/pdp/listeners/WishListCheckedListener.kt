/*
 * Handles the wishlist toggle on the product page. On every change it passes the new state for the
 * product's base SKU to the wishlist interactor, if there is one, and tracks an add or remove
 * action named after the product type. Only when the box is checked does it sort the chosen SKU's
 * stamps into lists by type and visibility. It then sends an add-to-wishlist analytics event with
 * the prices and those lists.
 */
package app.pdp.listeners

import analytics.AnalyticsTracker
import android.widget.CompoundButton
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.orZero
import br.com.talbetra.model.domain.stamp.StampDomain
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.ProductDetailActivity
import app.util.toBaseSku

internal class WishListCheckedListener(private val activity: ProductDetailActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        activity.apply {
            // When the product SKU is missing, toBaseSku receives an empty string.
            wishListInteractor?.favoriteSelected(toBaseSku(product?.sku ?: ""), isChecked, 0)

            val productType = activity.product?.productType?.name
            if (isChecked) {
                // A missing product type is written into the template as the text null, giving
                // wishlist_null.
                AnalyticsTracker.trackAction(this, "wishlist_${productType}")
            } else {
                AnalyticsTracker.trackAction(this, "excluir_wishlist_${productType}")
            }

            if (isChecked) {
                // Prefers the selected SKU and falls back to fallbackSku. This local shadows the
                // activity's product for the rest of the block, which is why brand and type below
                // are read through activity.product.
                val product = sku ?: fallbackSku

                val productStampList = ArrayList<String>()
                val seasonStampList = ArrayList<String>()
                val promoStampList = ArrayList<String>()
                val logisticsStampList = ArrayList<String>()
                val highlightStampList = ArrayList<String>()
                val hiddenStampList = ArrayList<String>()

                // Each visible stamp goes to the list for its type, and each stamp whose visible
                // flag is false or null goes to hiddenStampList. Stamps of any other type are
                // dropped, and a null name is added as the text null.
                product?.stamps?.forEach { stamp: StampDomain ->

                    val stampName = stamp.name?.normalize()
                    when (stamp.type) {
                        "PRODUCT_HIGHLIGHT" -> if (stamp.visible == true) highlightStampList.add(stampName.toString()) else hiddenStampList.add(stampName.toString())
                        "PROMOTIONAL" -> if (stamp.visible == true) promoStampList.add(stampName.toString()) else hiddenStampList.add(stampName.toString())
                        "CLIENT_SEGMENTATION" -> if (stamp.visible == true) seasonStampList.add(stampName.toString()) else hiddenStampList.add(stampName.toString())
                        "PRODUCT" -> if (stamp.visible == true) productStampList.add(stampName.toString()) else hiddenStampList.add(stampName.toString())
                        "LOGISTIC" -> if (stamp.visible == true) logisticsStampList.add(stampName.toString()) else hiddenStampList.add(stampName.toString())
                    }
                }

                val sku: String = product?.sku ?: ""
                // Sale and list prices come from the first price entry through toPrice; with no
                // prices, both fall back to zero through orZero.
                val price: Double = product?.prices?.firstOrNull()?.let { it.saleInCents.toPrice() }.orZero()
                val priceFull: Double = product?.prices?.firstOrNull()?.let { it.listInCents.toPrice() }.orZero()

                // The stamp lists are sent in their toString form, for example [a, b], or [] when
                // a list is empty.
                JavaWrapperSendAnalytics.faDispatchAddToWishList(sku,
                        price,
                        CustomApplication.getInstance().getString(R.string.currency_code),
                        product?.name ?: "",
                        activity.product?.brand?.name ?: "",
                        activity.product?.productType?.name ?: "",
                        priceFull,
                        productStampList.toString(),
                        seasonStampList.toString(),
                        promoStampList.toString(),
                        logisticsStampList.toString(),
                        highlightStampList.toString(),
                        hiddenStampList.toString()
                )
            }
        }
    }

}
