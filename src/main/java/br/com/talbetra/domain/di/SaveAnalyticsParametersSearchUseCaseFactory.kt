/*
 * Builds SaveAnalyticsParametersSearchUseCaseImpl around a repository that get() resolves by type
 * from the calling Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersSearchUseCase
import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersSearchUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.saveAnalyticsParametersSearchUseCase(): SaveAnalyticsParametersSearchUseCase =
    SaveAnalyticsParametersSearchUseCaseImpl(repository = get())
