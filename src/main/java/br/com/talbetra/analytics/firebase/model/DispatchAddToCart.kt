/*
 * Mutable add-to-cart event payload; each field has a default, allowing no-argument construction.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchAddToCart(
    var contentType: String = "",
    var contentId: String = "",
    var price: Double = 0.0,
    var currency: String = "",
    var quantity: Int = 0
)
