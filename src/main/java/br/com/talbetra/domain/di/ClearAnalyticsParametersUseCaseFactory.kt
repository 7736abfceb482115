/*
 * Builds the ClearAnalyticsParametersUseCase implementation and hands it a repository that Koin
 * resolves from the calling scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.analyticsparameters.ClearAnalyticsParametersUseCase
import br.com.talbetra.domain.analyticsparameters.ClearAnalyticsParametersUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.clearAnalyticsParametersUseCase(): ClearAnalyticsParametersUseCase =
    ClearAnalyticsParametersUseCaseImpl(repository = get())
