/*
 * Builds a DecreaseOnSiteSessionUseCase for Koin by wrapping the OnSiteRepository resolved from
 * the calling scope; any injection parameters are ignored.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.onsite.DecreaseOnSiteSessionUseCase
import br.com.talbetra.domain.onsite.DecreaseOnSiteSessionUseCaseImpl
import br.com.talbetra.repository.onsite.OnSiteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is looked up each time this lambda runs, so its binding must already exist in the
 * scope.
 */
internal val DecreaseOnSiteSessionDefinition: (Scope, ParametersHolder) -> DecreaseOnSiteSessionUseCase = { scope: Scope, _: ParametersHolder ->
    DecreaseOnSiteSessionUseCaseImpl(scope.get<OnSiteRepository>())
}
