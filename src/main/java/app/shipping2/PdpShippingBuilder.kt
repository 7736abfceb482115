/*
 * Fluent setup for a shipping component: each setter returns the builder for chaining, and loadSku
 * ends the chain.
 */
package app.shipping2

import talbetra.com.napps.pdp.domain.SkuDomain

interface PdpShippingBuilder {

	fun setView(view: ShippingView) : PdpShippingBuilder
	fun setAutoSearch(autoSearch: Boolean) : PdpShippingBuilder
	fun setZipCode(zipcode: String?) : PdpShippingBuilder
	fun loadSku(sku: SkuDomain)
	fun setZipLength(zipLength: Int): PdpShippingBuilder
}
