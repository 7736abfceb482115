/*
 * Supplies Koin parameters that hold the quick filter module, built fresh on each call, so a
 * resolved definition can receive the module.
 */
package app.quickfilter

import talbetra.com.napps.filter.bottom.quick.QuickFilterModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Wraps the [QuickFilterModule] into Koin parameters.
 */
class QuickFilterViewModelProvider(
    private val module: QuickFilterModule
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(module)
}
