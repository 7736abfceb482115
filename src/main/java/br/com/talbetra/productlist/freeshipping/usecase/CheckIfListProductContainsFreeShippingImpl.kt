/*
 * Enriches a product list with free shipping data for the user's current postal code. It returns
 * the list unchanged if the toggle is off, the user is not eligible, or the postal code is empty.
 * Otherwise it sends the sanitized code and each product's SKU, seller and price to
 * PostalCodeRepository. UpdateProductsFreeShippingUseCase then merges the eligible SKUs back into
 * the products.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.productlist.freeshipping.model.PostalCodeSkuSellerFromProducts
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import br.com.talbetra.user.UserRepository
import io.reactivex.Single

class CheckIfListProductContainsFreeShippingImpl(
    private val userRepository: UserRepository,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    private val postalCodeRepository: PostalCodeRepository,
    private val updateProductsFreeShippingUseCase: UpdateProductsFreeShippingUseCase,
    private val toggleRepository: ToggleRepository
) : CheckIfListProductContainsFreeShipping {

    override fun execute(items: List<ProductItemViewModel>, isOnSession: Boolean): Single<List<ProductItemViewModel>> {
        // The guards run in this order, and each emits the original list at once without calling
        // the repository.
        if (!toggleRepository.postalCodePromotionToggle()) return Single.just(items)
        if (!userRepository.eligibleFreeShipping) return Single.just(items)

        val postalCode = userRepository.currentPostalCode
        if (postalCode.isEmpty()) return Single.just(items)
            // An error from either the lookup or the merge emits the original items, so
            // subscribers receive products instead of an error.
            return postalCodeRepository
                .postalCodeEligibleForSkuList(
                    sanitizePostalCodeUseCase.execute(postalCode),
                    PostalCodeSkuSellerFromProducts(items)
                )
                .map { freeShippingSkuList ->
                    updateProductsFreeShippingUseCase.execute(items, freeShippingSkuList)
                }
                .onErrorReturn { items }

    }

}
