/*
 * Creates the AM or PM super express delivery helper with no dependencies; as a factory, each
 * super express responsibility gets its own instance.
 */
package shipping.di

import br.com.talbetra.shipping.domain.SuperExpressDeliveryAMorPMImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuperExpressDeliveryDefinition : (Scope, ParametersHolder) -> SuperExpressDeliveryAMorPMImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperExpressDeliveryAMorPMImpl =
        SuperExpressDeliveryAMorPMImpl()
}
