/*
 * Builds a new list in input order. Each product whose first SKU appears among the eligible
 * entries is replaced by a copy carrying that entry's freeShipping flag and modalities. All other
 * products pass through as the same instances.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.productlist.model.ProductItemViewModel

class UpdateProductsFreeShippingUseCaseImpl : UpdateProductsFreeShippingUseCase {

    override fun execute(
        products: List<ProductItemViewModel>,
        eligibleForFreeShipping: List<EligibleSku>
    ): List<ProductItemViewModel> {

        return products.fold(mutableListOf<ProductItemViewModel>()) { acc, product ->
            val sku = eligibleForFreeShipping.firstOrNull { it.sku == product.firstSku }

            if (sku != null) {
                product
                    .copy(freeShippingEnable = sku.freeShipping, modalities = sku.modalities)
                    .also {
                        it.adDetail = product.adDetail
                    }
                    .also(acc::add)
            } else {
                acc.add(product)
            }

            acc
        }
    }
}
