/*
 * Builds the cart summary used for abandoned-cart analytics from a loosely typed parameter map,
 * using the key constants defined beside it.
 */
package br.com.talbetra.analytics.legacy.model

import androidx.annotation.Keep
import java.util.ArrayList
import java.util.HashMap

@Keep
data class SalesForceSend(
    val quantity: Int,
    val totalPrice: Int,
    val skusList: ArrayList<String>
) {
    companion object {
        /**
         * Any key that is absent or holds another type falls back to 0 or an empty list. For
         * example, a totalPrice stored as a Long reads as 0. The as? check on the list covers only
         * the ArrayList type, not its element type.
         */
        fun create(parameters: HashMap<String, Any>): SalesForceSend? {
            return try {
                SalesForceSend(
                    quantity = parameters.get(QUANTITY_ITEM) as? Int ?: 0,
                    totalPrice = parameters.get(TOTAL_PRICE) as? Int ?: 0,
                    skusList = parameters.get(SKUS) as? ArrayList<String> ?: arrayListOf()
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
