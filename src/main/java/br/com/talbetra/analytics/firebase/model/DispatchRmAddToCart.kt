/*
 * Carries add-to-cart event fields, including an item list, as mutable properties defaulting to
 * empty or zero.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchRmAddToCart(
    var contentType: String = "",
    var contentId: String = "",
    var currency: String = "",
    var quantity: Int = 0,
    var totalPrice: Double = 0.0,
    var items: List<ItemDispatch> = emptyList(),
    var timestamp: String = ""
)
