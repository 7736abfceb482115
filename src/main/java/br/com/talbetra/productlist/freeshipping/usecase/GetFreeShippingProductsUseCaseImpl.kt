/*
 * Asks PostalCodeRepository which of the products' SKUs are eligible at a postal code that the
 * caller has already sanitized.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.productlist.freeshipping.model.PostalCodeSkuSellerFromProducts
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import io.reactivex.Single

class GetFreeShippingProductsUseCaseImpl(
    private val postalCodeRepository: PostalCodeRepository
) : GetFreeShippingProductsUseCase {

    override fun execute(sanitizedPostalCode: String, products: List<ProductItemViewModel>): Single<List<EligibleSku>> {
        // An empty postal code skips the repository and emits an empty list, so callers see no
        // eligible SKUs instead of an error.
        return if (sanitizedPostalCode.isNotEmpty()) {
            postalCodeRepository
                .postalCodeEligibleForSkuList(
                    sanitizedPostalCode,
                    PostalCodeSkuSellerFromProducts(products)
                )
        } else {
            Single.just(emptyList())
        }
    }
}
