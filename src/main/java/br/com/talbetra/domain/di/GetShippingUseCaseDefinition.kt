/*
 * Koin definition producing a GetShippingUseCaseImpl over the FulfillmentRepository resolved from
 * the scope, the same repository type that the fulfillment image-url definition uses.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.fulfillment.GetShippingUseCase
import br.com.talbetra.domain.fulfillment.GetShippingUseCaseImpl
import br.com.talbetra.repository.fulfillment.FulfillmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetShippingUseCaseDefinition : (Scope, ParametersHolder) -> GetShippingUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetShippingUseCase {
        return GetShippingUseCaseImpl(scope.get<FulfillmentRepository>())
    }
}
