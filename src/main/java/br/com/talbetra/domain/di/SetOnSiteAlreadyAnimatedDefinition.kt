/*
 * Wraps the scope's OnSiteRepository in SetOnSiteAlreadyAnimatedUseCaseImpl for Koin.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCase
import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCaseImpl
import br.com.talbetra.repository.onsite.OnSiteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same OnSiteRepository type as the config and decrease-session definitions; a missing
 * binding makes scope.get throw.
 */
internal val SetOnSiteAlreadyAnimatedDefinition: (Scope, ParametersHolder) -> SetOnSiteAlreadyAnimatedUseCase = { scope: Scope, _: ParametersHolder ->
    SetOnSiteAlreadyAnimatedUseCaseImpl(scope.get<OnSiteRepository>())
}
