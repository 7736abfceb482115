/*
 * Creates GetOnSiteConfigUseCaseImpl around the scope's OnSiteRepository, the same repository type
 * that the other on-site definitions resolve.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCase
import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCaseImpl
import br.com.talbetra.repository.onsite.OnSiteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are discarded, so only the scope affects the result.
 */
internal val GetOnSiteConfigDefinition: (Scope, ParametersHolder) -> GetOnSiteConfigUseCase = { scope: Scope, _: ParametersHolder ->
    GetOnSiteConfigUseCaseImpl(scope.get<OnSiteRepository>())
}
