/*
 * Wraps a FilterListModule so that each call returns Koin parameters holding that module.
 */
package app.filter2

import org.koin.core.parameter.parametersOf
import talbetra.com.napps.filter.list.presentation.FilterListModule

class FilterListModuleLazy(private val module: FilterListModule) : () -> Any? {
    override fun invoke(): Any? {
        return parametersOf(module)
    }
}
