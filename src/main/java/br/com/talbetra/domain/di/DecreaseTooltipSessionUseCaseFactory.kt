/*
 * Builds DecreaseTooltipSessionUseCaseImpl and resolves its tooltip repository from the calling
 * Koin scope by the constructor parameter's type.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.tooltip.DecreaseTooltipSessionUseCase
import br.com.talbetra.domain.tooltip.DecreaseTooltipSessionUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.decreaseTooltipSessionUseCase(): DecreaseTooltipSessionUseCase =
    DecreaseTooltipSessionUseCaseImpl(
        tooltipRepository = get()
    )
