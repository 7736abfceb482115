/*
 * Fills a DispatchAddToWishList payload for a single product. It sets the payload-level price and
 * currency and replaces items with a one-element list describing that product.
 * FaAddToWishListAction builds it as the callback for the logger's wish-list dispatch.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchAddToWishList
import br.com.talbetra.analytics.firebase.model.ItemDispatch

internal class FaAddToWishListDispatchAction(
        private val price: Double,
        private val currency: String,
        private val contentId: String,
        private val name: String,
        private val brand: String,
        private val category: String,
        private val productStamp: String,
        private val seasonStamp: String,
        private val promoStamp: String,
        private val logisticsStamp: String,
        private val highlightStamp: String,
        private val hiddenStamps: String
) : (DispatchAddToWishList) -> Unit {
    override fun invoke(dispatch: DispatchAddToWishList) {
        // The same price is written at payload level and inside the item, so the two always agree
        // for this one-product event.
        dispatch.price = price
        dispatch.currency = currency
        // Assigning a new list replaces any items already on the payload. Quantity is fixed at 1,
        // so a price of 49.9 yields an item priced 49.9 and a payload price of 49.9.
        dispatch.items = listOf(
                ItemDispatch(
                        contentId,
                        name,
                        price,
                        1,
                        brand,
                        category,
                        productStamp,
                        seasonStamp,
                        promoStamp,
                        logisticsStamp,
                        highlightStamp,
                        hiddenStamps
                )
        )
    }
}
