/*
 * Builds the product price use case for Koin, passing it the ProductRepository resolved from the
 * scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.product.GetProductPriceUseCase
import br.com.talbetra.domain.product.GetProductPriceUseCaseImpl
import br.com.talbetra.repository.product.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetProductPriceUseCaseDefinition : Function2<Scope, ParametersHolder, GetProductPriceUseCase> {

    /**
     * Each call of invoke constructs a new Impl instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetProductPriceUseCaseImpl(
        scope.get<ProductRepository>()
    )
}
