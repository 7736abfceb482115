/*
 * Holds a product-list event: list id and name, its ItemDispatch entries and a timestamp, all
 * defaulting empty.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchProductList(
    var itemListId: String = "",
    var itemListName: String = "",
    var items: List<ItemDispatch> = ArrayList(),
    var timestamp: String = ""
)
