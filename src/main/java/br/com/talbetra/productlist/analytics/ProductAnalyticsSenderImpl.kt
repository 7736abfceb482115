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
					setEnhancedAction("click")
					setEventAction(productAnalyticData.eventAction)
					// The label carries the sku's skuGrandParent, while setProductCode keeps the
					// full sku.
					setEventLabel(productAnalyticData.sku.skuGrandParent())
					setProductCode(productAnalyticData.sku)
					setProductName(productAnalyticData.name)
					setProductCategory(productAnalyticData.productType)
					// Only priceFull is reported as price; discountPrice and isFavorite are never
					// sent.
					setProductPrice(productAnalyticData.priceFull.toPrice())
					setProductListName(productAnalyticData.productListName)
					setProductCustomDimensions(productAnalyticData.customDimensions)
				}
			}
		}
	}
}
