/*
 * Creates an installments presenter tied to the view that the caller supplies. The module
 * registers it as a factory, so each request gets its own presenter.
 */
package app.koin3

import app.pdp.installments.InstallmentsPresenter
import app.pdp.installments.InstallmentsPresenterImpl
import app.pdp.installments.InstallmentsView
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParamsFactoryDefinition : Function2<Scope, ParametersHolder, InstallmentsPresenter>, Lambda<InstallmentsPresenter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentsPresenterImpl {
        // Destructuring reads the first parameter as InstallmentsView. Callers must pass that
        // view, for example parametersOf(view), or resolution fails here.
        val (view: InstallmentsView) = params
        return InstallmentsPresenterImpl(view)
    }

    companion object {

        @JvmField
        val INSTANCE = ParamsFactoryDefinition()
    }
}
