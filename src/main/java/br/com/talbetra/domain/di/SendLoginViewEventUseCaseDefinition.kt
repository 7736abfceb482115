/*
 * Gives Koin a SendLoginViewEventUseCase by wrapping the scope's BelvaRelRepository in a freshly
 * constructed SendLoginViewEventUseCaseImpl, without reading the ParametersHolder.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendLoginViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLoginViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendLoginViewEventUseCaseDefinition : (Scope, ParametersHolder) -> SendLoginViewEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendLoginViewEventUseCase {
        return SendLoginViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
