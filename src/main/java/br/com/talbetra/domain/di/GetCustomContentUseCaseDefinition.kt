/*
 * Builds a GetCustomContentUseCaseImpl around the ProductRepository resolved from the given Koin
 * scope; the object is itself the (scope, parameters) function shape Koin uses for a definition,
 * and the parameters are ignored.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.customcontent.GetCustomContentUseCase
import br.com.talbetra.domain.customcontent.GetCustomContentUseCaseImpl
import br.com.talbetra.repository.product.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCustomContentUseCaseDefinition : (Scope, ParametersHolder) -> GetCustomContentUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetCustomContentUseCase {
        return GetCustomContentUseCaseImpl(scope.get<ProductRepository>())
    }
}
