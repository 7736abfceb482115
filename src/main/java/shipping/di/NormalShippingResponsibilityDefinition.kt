/*
 * Builds the normal shipping link of the responsibility chain with no dependencies;
 * ShippingModules registers it as a factory under the normalShippingResponsability qualifier, so
 * each lookup gets a new object.
 */
package shipping.di

import br.com.talbetra.shipping.domain.NormalShippingResponsibilityChainResponsibility
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NormalShippingResponsibilityDefinition : (Scope, ParametersHolder) -> NormalShippingResponsibilityChainResponsibility {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NormalShippingResponsibilityChainResponsibility =
        NormalShippingResponsibilityChainResponsibility()
}
