/*
 * Koin definition function that builds a FreeShippingRuleImpl from the UserRepository and
 * ToggleRepository resolved in the given scope; it ignores the parameters it is given.
 */
package di.search

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shipping2.FreeShippingRuleImpl

object RepositoryFactory : (Scope, ParametersHolder) -> FreeShippingRuleImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = FreeShippingRuleImpl(
        userRepository = scope.get<UserRepository>(),
        toggleRepository = scope.get<ToggleRepository>()
    )
}
