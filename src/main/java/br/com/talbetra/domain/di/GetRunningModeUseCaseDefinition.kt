/*
 * Serves as a Koin definition that wires a new GetRunningModeUseCaseImpl to the BelvaRelRepository
 * resolved from the calling scope on each invoke, ignoring injection parameters.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.GetRunningModeUseCase
import br.com.talbetra.domain.belvarel.GetRunningModeUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRunningModeUseCaseDefinition : (Scope, ParametersHolder) -> GetRunningModeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRunningModeUseCase {
        return GetRunningModeUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
