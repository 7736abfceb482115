/*
 * Carries a product analytics event whose Gson @SerializedName keys fix the JSON field names apart
 * from the Kotlin property names.
 */
package br.com.talbetra.analytics.firebase.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * deserialization keeps those defaults for absent keys.
 */
@Suppress("unused")
open class DispatchProductAnalytics(
    @SerializedName("eventCategory")
    var eventCategory: String = "",
    @SerializedName("eventAction")
    var eventAction: String = "",
    @SerializedName("eventLabel")
    var eventLabel: String = "",
    @SerializedName("item_list_name")
    var itemListName: String = "",
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("currency")
    var currency: String = "",
    @SerializedName("brindes")
    var brindes: String = "",
    @SerializedName("items")
    var items: List<ItemsList> = ArrayList(),
    @SerializedName("custom_timestamp")
    var timestamp: String = "",
    @SerializedName("pageType")
    var pageType: String = ""
)
