package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.GetSessionInfoUseCase
import br.com.talbetra.domain.belvarel.GetSessionInfoUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mirrors SaveSessionInfoDefinition; BelvaRelRepository must be resolvable, or scope.get
 * throws.
 */
internal val GetSessionInfoDefinition: (Scope, ParametersHolder) -> GetSessionInfoUseCase = { scope: Scope, _: ParametersHolder ->
    GetSessionInfoUseCaseImpl(scope.get<BelvaRelRepository>())
}
