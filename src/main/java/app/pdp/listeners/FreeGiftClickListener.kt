/*
 * Handles a tap on the free-gift entry of the product page. It first shows a FreeGiftBottomSheet
 * that carries the valid SKU and free-gift lists as arguments. It then builds a
 * ProductAnalyticsEvent from the activity's selected parent, its product and the SKU's first price
 * seller, and copies that event into a product-list analytics dispatch.
 */
package app.pdp.listeners

import android.view.View
import androidx.core.os.bundleOf
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import com.shoestock.R
import app.freegift.FreeGiftBottomSheet
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.SkuDomain
import garvelia.ProductAnalyticsEvent

internal class FreeGiftClickListener(
    private val validSkuList: ArrayList<*>,
    private val freeGiftList: ArrayList<*>,
    private val activity: ProductDetailActivity,
    private val sku: SkuDomain
) : View.OnClickListener {

    override fun onClick(view: View) {

        FreeGiftBottomSheet()
            .apply {
                // ArrayList is Serializable, so bundleOf can store both lists even though their
                // element type is unknown here.
                arguments = bundleOf(
                    Pair("LIST_SKUS_EXTRA", validSkuList),
                    Pair("LIST_FREE_GIFTS_EXTRA", freeGiftList)
                )
            }
            .run {
                show(this@FreeGiftClickListener.activity.supportFragmentManager, "FreeGiftView")
            }

        val productCategory = activity.selectedParent
        val p = activity.product
        // Precondition: sku.prices must have at least one entry, or this throws
        // IndexOutOfBoundsException.
        val seller = sku.prices[0].seller
        val timestamp = System.currentTimeMillis()
        // selectedParent and product must be non-null at click time, because the !! operators
        // throw otherwise; the click time in milliseconds is passed as text.
        val event = ProductAnalyticsEvent(
            "Carrinho",
            "click",
            "add_to_cart",
            "lista-de-brindes",
            timestamp.toString(),
            sku,
            productCategory!!,
            p!!,
            seller,
            CustomApplication.getInstance().getString(R.string.currency_code),
            activity.getString(R.string.app_label)
        )
        // The dispatch reuses the event's fields one by one, and brindes is always sent as an
        // empty string.
        JavaWrapperSendAnalytics.faDispatchProductList(
            DispatchProductAnalytics(
                event.eventCategory,
                event.eventAction,
                event.eventLabel,
                event.itemListName,
                items = event.items,
                currency = event.currencyCode,
                brindes = "",
                price = event.salePrice,
                pageType = event.pageType,
                timestamp = event.timestamp
            )
        )
    }
}
