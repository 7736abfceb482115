/*
 * Maps each product, in order, to a PostalCodeSkuSeller holding its first SKU, seller id and a
 * price.
 */
package br.com.talbetra.productlist.freeshipping.model

import br.com.talbetra.model.domain.postalcode.PostalCodeSkuSeller
import br.com.talbetra.productlist.model.ProductItemViewModel

object PostalCodeSkuSellerFromProducts {

    operator fun invoke(products: List<ProductItemViewModel>): List<PostalCodeSkuSeller> = products.map {
        // A price above zero is used as is; zero or a negative value falls back to discountPrice.
        PostalCodeSkuSeller(
            it.firstSku,
            it.sellerId,
            it.finalPriceWithoutPaymentBenefitDiscount.takeIf { it > 0 } ?: it.discountPrice
        )
    }
}
