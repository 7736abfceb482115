/*
 * Builds a SendRefreshSessionEventUseCaseImpl on demand, taking its only collaborator,
 * BelvaRelRepository, from the supplied Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendRefreshSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendRefreshSessionEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendRefreshSessionEventUseCaseDefinition : (Scope, ParametersHolder) -> SendRefreshSessionEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendRefreshSessionEventUseCase {
        // A missing BelvaRelRepository definition surfaces as a Koin error on this call rather
        // than at startup.
        return SendRefreshSessionEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
