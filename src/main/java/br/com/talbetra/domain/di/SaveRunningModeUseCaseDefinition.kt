/*
 * Creates a SaveRunningModeUseCaseImpl over the scope's BelvaRelRepository. This is the same
 * dependency type the running-mode getter resolves, so whether both share one repository instance
 * depends on how it is registered.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SaveRunningModeUseCase
import br.com.talbetra.domain.belvarel.SaveRunningModeUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveRunningModeUseCaseDefinition : (Scope, ParametersHolder) -> SaveRunningModeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRunningModeUseCase {
        return SaveRunningModeUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
