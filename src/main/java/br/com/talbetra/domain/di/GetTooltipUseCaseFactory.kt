/*
 * Builds GetTooltipUseCaseImpl with a tooltip repository resolved by type from the calling Koin
 * scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.tooltip.GetTooltipUseCase
import br.com.talbetra.domain.tooltip.GetTooltipUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.getTooltipUseCase(): GetTooltipUseCase =
    GetTooltipUseCaseImpl(
        tooltipRepository = get()
    )
