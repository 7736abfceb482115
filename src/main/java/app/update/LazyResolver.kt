/*
 * Supplies an AppUpdateAction from Koin on every call. Each call picks the component's own scope
 * when the component is a KoinScopeComponent, and the root scope otherwise.
 */
package app.update

import app.update2.AppUpdateAction
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LazyResolver<T: KoinComponent>(
    private val component: T,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?) : Function0<AppUpdateAction> {
    /**
     * The opt-in is needed to reach scopeRegistry, which Koin marks as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppUpdateAction {
        // Scoped components resolve from their own scope, all others from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each call repeats the lookup with no qualifier and no parameters. It fails when the
        // chosen scope cannot see an AppUpdateAction definition.
        return scope.get(AppUpdateAction::class, null, null)
    }
}
