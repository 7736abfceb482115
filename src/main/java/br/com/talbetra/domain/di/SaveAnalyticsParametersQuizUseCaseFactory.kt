/*
 * Builds SaveAnalyticsParametersQuizUseCaseImpl and resolves its repository from the calling Koin
 * scope by the constructor parameter's declared type.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersQuizUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.saveAnalyticsParametersQuizUseCase(): SaveAnalyticsParametersQuizUseCase =
    SaveAnalyticsParametersQuizUseCaseImpl(repository = get())
