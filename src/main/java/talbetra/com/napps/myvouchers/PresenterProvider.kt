/*
 * Supplies a VoucherListPresenter on demand; as a no-argument function it can be passed to lazy,
 * so the Koin lookup happens only on first use.
 */
package talbetra.com.napps.myvouchers

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PresenterProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val targetScope: Scope,
    private val parameters: ParametersDefinition,
) : () -> Any {

    override fun invoke(): Any {
        // The lookup runs in targetScope only; scope appears just in the error message, so a
        // missing definition throws here instead of returning null.
        return targetScope.getOrNull<Any>(VoucherListPresenter::class, qualifier, parameters)
            ?: throw IllegalStateException("$scope is not registered - Koin is null")
    }
}
