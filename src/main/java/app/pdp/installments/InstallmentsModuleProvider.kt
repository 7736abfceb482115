/*
 * Supplies Koin injection parameters lazily, wrapping the held InstallmentsModule as the only
 * parameter on each invocation.
 */
package app.pdp.installments

import talbetra.com.napps.pdp.installments.InstallmentsModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class InstallmentsModuleProvider(
    private val module: InstallmentsModule
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(module)
    }
}
