/*
 * Registers Koin factories for a tooltip presenter and a tooltip handler, each built fresh per
 * request.
 */
package app.tooltip.di

import br.com.talbetra.domain.tooltip.GetTooltipUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import tooltip.TooltipHandler
import tooltip.TooltipPresenter
import tooltip.TooltipPresenterImpl
import tooltip.TooltipView

val tooltipModule: Module = module {
    // The caller must supply the TooltipView as a parameter when resolving the presenter.
    factory<TooltipPresenter> { (viewBinds: TooltipView) ->
        TooltipPresenterImpl(
            viewBinds,
            get<GetTooltipUseCase>()
        )
    }
    factory { TooltipHandler() }
}
