/*
 * Holds a checkout start's content ids, prices and quantities as string lists, plus one currency
 * and a timestamp.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchInitCheckout(
    var contentIdList: List<String> = emptyList(),
    var priceList: List<String> = emptyList(),
    var currency: String = "",
    var quantityList: List<String> = emptyList(),
    var timestamp: String = ""
)
