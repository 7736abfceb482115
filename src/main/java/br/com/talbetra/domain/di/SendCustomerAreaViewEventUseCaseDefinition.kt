/*
 * Builds the customer-area view event use case for Koin, passing in the BelvaRelRepository
 * resolved from the given scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendCustomerAreaViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCustomerAreaViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendCustomerAreaViewEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, SendCustomerAreaViewEventUseCase> {
    /**
     * Resolution throws when BelvaRelRepository is unbound in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SendCustomerAreaViewEventUseCaseImpl(
            scope.get<BelvaRelRepository>()
        )
}
