/*
 * Declares the single operation that reports a product analytics event.
 */
package br.com.talbetra.productlist.analytics

interface ProductAnalyticsSender {
	fun sendProductAnalytics(productAnalyticData: ProductAnalyticData)
}
