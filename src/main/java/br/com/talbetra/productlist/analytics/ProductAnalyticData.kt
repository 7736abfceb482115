/*
 * Holds the fields of one product click event, each with a default; eventAction and
 * productListName can be changed after creation.
 */
package br.com.talbetra.productlist.analytics

data class ProductAnalyticData(
		var eventAction: String = "Click_List",
		val name: String = "",
		val productType: String = "",
		val isFavorite: Boolean = false,
		val discountPrice: Int = 0,
		val priceFull: Int = 0,
		val sku: String = "",
		var productListName: String = "",
		val customDimensions: List<Pair<Int, String>> = ArrayList()
)
