/*
 * Describes a purchase event with content ids, prices and quantities as separate lists, plus
 * revenue, currency, order, country and card brand, each defaulting empty or zero.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchPurchase(
    var contentType: String = "",
    var contentIdList: List<String> = emptyList(),
    var priceList: List<Double> = emptyList(),
    var qtdList: List<Int> = emptyList(),
    var revenue: Double = 0.0,
    var currency: String = "",
    var orderId: String = "",
    var country: String = "",
    var cardBrand: String = "",
    var timestamp: String = ""
)
