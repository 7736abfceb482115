/*
 * Builds the super express chain link from the super express check and the AM or PM delivery
 * helper; all three are factories, so every presenter lookup creates new instances that no other
 * presenter shares.
 */
package shipping.di

import br.com.talbetra.shipping.domain.IsSuperExpressShippingUseCase
import br.com.talbetra.shipping.domain.SuperExpressDeliveryAMorPM
import br.com.talbetra.shipping.domain.SuperExpressShippingResponsibility
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SuperExpressShippingResponsibilityDefinition : (Scope, ParametersHolder) -> SuperExpressShippingResponsibility {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperExpressShippingResponsibility =
        SuperExpressShippingResponsibility(
            scope.get<IsSuperExpressShippingUseCase>(),
            scope.get<SuperExpressDeliveryAMorPM>()
        )
}
