/*
 * Supplies GetFulfillmentImageUrlUseCaseImpl to Koin, built over the FulfillmentRepository taken
 * from the calling scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.fulfillment.GetFulfillmentImageUrlUseCase
import br.com.talbetra.domain.fulfillment.GetFulfillmentImageUrlUseCaseImpl
import br.com.talbetra.repository.fulfillment.FulfillmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFulfillmentImageUrlUseCaseDefinition :
    (Scope, ParametersHolder) -> GetFulfillmentImageUrlUseCase {
    /**
     * Each call constructs a new implementation, and Koin's get throws if no FulfillmentRepository
     * can be resolved in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetFulfillmentImageUrlUseCaseImpl(scope.get<FulfillmentRepository>())
}
