package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.GetRefreshSessionInSecondsUseCase
import br.com.talbetra.domain.belvarel.GetRefreshSessionInSecondsUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs BelvaRelRepository from the scope; injection parameters play no part in building
 * it.
 */
internal val GetRefreshSessionInSecondsDefinition: (Scope, ParametersHolder) -> GetRefreshSessionInSecondsUseCase = { scope: Scope, _: ParametersHolder ->
    GetRefreshSessionInSecondsUseCaseImpl(scope.get<BelvaRelRepository>())
}
