/*
 * Assembles the presenter that ShippingModules registers as a factory of PdpShippingBuilder, so
 * each lookup builds a new presenter with fresh shipping responsibilities.
 */
package shipping.di

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import br.com.talbetra.shipping.domain.ShippingResponsibility
import app.shipping2.ShippingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ShippingChainDefinition : (Scope, ParametersHolder) -> ShippingPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShippingPresenter =
        ShippingPresenter(
            scope.get<CalculateShippingUsecase>(),
            scope.get<ShippingResponsibility>(named("normalShippingResponsability")),
            scope.get<ShippingResponsibility>(named("superExpressShippingResponsability")),
            scope.get<SchedulerStrategies>()
        )
}
