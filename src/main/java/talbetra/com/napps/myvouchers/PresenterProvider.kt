package talbetra.com.napps.myvouchers

import voucherslist.VouchersListPresenter

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PresenterProvider(
    private val scope: Scope,
    qualifier: Qualifier?,
    private val targetScope: Scope,
    private val parameters: ParametersDefinition,
) : () -> Any {

    /**
     * Called once by lazy on first presenter access. A null result becomes IllegalStateException.
     */
    override fun invoke(): Any {
        return scope.b().c(VouchersListPresenter::class, null, targetScope, parameters)
            ?: throw IllegalStateException("$scope is not registered - Koin is null")
    }
}
