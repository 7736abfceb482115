/*
 * Builds a ProductAnalyticData from a ProductItemViewModel by copying its title, type, favorite
 * flag, prices and code, leaving eventAction and productListName at their defaults.
 */
package br.com.talbetra.productlist.analytics

import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.hasInteractiveStamp

object ProductAnalyticsFromProductItemViewModel {
	operator fun invoke(product: ProductItemViewModel): ProductAnalyticData {
		return ProductAnalyticData(
				name = product.title,
				productType = product.productType,
				isFavorite = product.favorite,
				discountPrice = product.discountPrice,
				priceFull = product.finalPriceWithoutPaymentBenefitDiscount,
				sku = product.code,
				customDimensions = customDimension(product)
		)
	}

	private fun customDimension(model: ProductItemViewModel): List<Pair<Int, String>> {
		// Dimension 108 records whether the product has an interactive stamp, and dimension 14
		// repeats the product code.
		return arrayListOf(
				108 to if (model.hasInteractiveStamp()) "com_cupom" else "sem_cupom",
				14 to model.code
		)
	}
}
