/*
 * Builds the seller-based product price use case for Koin from the ProductRepository in the scope,
 * the same repository type that the plain price definition uses.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.product.GetProductPriceBySellerUseCase
import br.com.talbetra.domain.product.GetProductPriceBySellerUseCaseImpl
import br.com.talbetra.repository.product.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetProductPriceBySellerUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetProductPriceBySellerUseCase> {
    /**
     * This fails with Koin's lookup error if no ProductRepository is bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetProductPriceBySellerUseCaseImpl(
            scope.get<ProductRepository>()
        )
}
