/*
 * Mutable add-to-wish-list event data; every property defaults to empty or zero, so callers can
 * fill fields later.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchAddToWishList(
    var contentType: String = "",
    var contentId: String = "",
    var price: Double = 0.0,
    var currency: String = "",
    var items: List<ItemDispatch> = emptyList(),
    var timestamp: String = ""
)
