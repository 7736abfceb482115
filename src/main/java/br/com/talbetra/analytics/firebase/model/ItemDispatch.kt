/*
 * Holds one item's values for an analytics event as a mutable data class; every field has a
 * default, so it can be built empty and filled in.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class or its fields.
 */
@Keep
data class ItemDispatch(
    var itemId: String = "",
    var itemName: String = "",
    var price: Double = 0.0,
    var quantity: Int = 1,
    var brand: String? = "",
    var category: String? = "",
    var productStamp: String? = "",
    var seasonStamp: String? = "",
    var promoStamp: String? = "",
    var logisticsStamp: String? = "",
    var highlightStamp: String? = "",
    var hiddenStamp: String? = ""
)
