/*
 * Builds GetAnalyticsParametersQuizUseCaseImpl; get() infers the repository type from the
 * constructor parameter and resolves it from the calling scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersQuizUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.getAnalyticsParametersQuizUseCase(): GetAnalyticsParametersQuizUseCase =
    GetAnalyticsParametersQuizUseCaseImpl(repository = get())
