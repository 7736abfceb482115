/*
 * Mutable content-view event payload with the add-to-cart fields except quantity, all defaulted.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchContentView(
    var contentType: String = "",
    var contentId: String = "",
    var price: Double = 0.0,
    var currency:String ="",
)
