/*
 * Sends one product click as an enhanced event through BaseAnalytics.sendAnalytics, mapping each
 * ProductAnalyticData field onto the event's product fields, with the enhanced action always set
 * to click.
 */
package br.com.talbetra.productlist.analytics

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.skuGrandParent
import br.com.talbetra.core.extensions.toPrice

class ProductAnalyticsSenderImpl : ProductAnalyticsSender {
	override fun sendProductAnalytics(productAnalyticData: ProductAnalyticData) {
		productAnalyticData.sku.length
		BaseAnalytics.sendAnalytics {
			ga {
				enhancedEvent {
					enhancedAction = "click"
					eventAction = productAnalyticData.eventAction
					// The label carries the sku's skuGrandParent, while productCode keeps the
					// full sku.
					eventLabel = productAnalyticData.sku.skuGrandParent()
					productCode = productAnalyticData.sku
					productName = productAnalyticData.name
					productCategory = productAnalyticData.productType
					// priceFull is an Int that toPrice converts before it is sent; discountPrice
					// and isFavorite are not passed on.
					productPrice = productAnalyticData.priceFull.toPrice()
					productListName = productAnalyticData.productListName
					productCustomDimensions = productAnalyticData.customDimensions
				}
			}
		}
	}
}
