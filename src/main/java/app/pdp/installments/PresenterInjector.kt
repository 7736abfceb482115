/*
 * Resolves an InstallmentsPresenter from Koin on demand and hands it the supplied parameters
 * function, so the definition receives its constructor arguments.
 */
package app.pdp.installments

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PresenterInjector(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>
) : Function0<Any> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // Components with their own scope resolve there; all others fall back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        return scope.get<InstallmentsPresenter>(parameters = function)
    }
}
