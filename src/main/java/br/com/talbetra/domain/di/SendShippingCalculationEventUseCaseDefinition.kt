/*
 * Creates the shipping-calculation event use case for Koin, wiring it to BelvaRelRepository like
 * the other Send*Event definitions.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCase
import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendShippingCalculationEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, SendShippingCalculationEventUseCase> {

    /**
     * scope.get throws when that repository is not bound, so construction fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SendShippingCalculationEventUseCaseImpl(
            scope.get<BelvaRelRepository>()
        )
}
