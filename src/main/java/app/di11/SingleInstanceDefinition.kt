/*
 * Creates the personalized cart item filter, which needs no dependencies; AppModules registers it
 * as the single CartItemFilter instance.
 */
package app.di11

import app.cart2.PersonalizedCartItemFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleInstanceDefinition : Function2<Scope, ParametersHolder, PersonalizedCartItemFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalizedCartItemFilter =
            PersonalizedCartItemFilter()
}
