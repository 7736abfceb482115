/*
 * Builds GetAnalyticsParametersSearchUseCaseImpl around a repository looked up in the calling Koin
 * scope by its declared parameter type.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersSearchUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersSearchUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.getAnalyticsParametersSearchUseCase(): GetAnalyticsParametersSearchUseCase =
    GetAnalyticsParametersSearchUseCaseImpl(repository = get())
