package app.update

import app.update2.AppUpdateAction
import gr.a_2
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LazyResolver<T: KoinComponent>(
    private val component: T,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?) : Function0<AppUpdateAction> {
    /**
     * Resolution always passes no qualifier and no parameters, whatever the constructor received.
     */
    override fun invoke(): AppUpdateAction {
        // Scoped components resolve from their own scope, all others from the root scope.
        val scope = if (component is a_2) component.o() else component.getKoin().a.d
        return scope.b(AppUpdateAction::class, null, null)
    }
}
