/*
 * Creates a super express check that needs no dependencies; it is registered as factory, so every
 * lookup builds a new instance and ignores the parameters.
 */
package shipping.di

import br.com.talbetra.shipping.domain.IsSuperExpressShippingUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsSuperExpressShippingUseCaseDefinition : (Scope, ParametersHolder) -> IsSuperExpressShippingUseCaseImp {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsSuperExpressShippingUseCaseImp =
        IsSuperExpressShippingUseCaseImp()
}
