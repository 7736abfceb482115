/*
 * Supplies Koin with the order event use case, constructed with the BelvaRelRepository found in
 * the scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendOrderEventUseCase
import br.com.talbetra.domain.belvarel.SendOrderEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendOrderEventUseCaseDefinition : Function2<Scope, ParametersHolder, SendOrderEventUseCase> {
    /**
     * The return type is inferred as the Impl class, narrowing the interface type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SendOrderEventUseCaseImpl(
        scope.get<BelvaRelRepository>(),
    )
}
