/*
 * Creates the cart-view event use case for Koin around BelvaRelRepository, which every Send*Event
 * definition resolves from the scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendCartViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCartViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendCartViewEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, SendCartViewEventUseCase> {
    /**
     * Each call of invoke constructs a fresh Impl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SendCartViewEventUseCaseImpl(
            scope.get<BelvaRelRepository>()
        )
}
