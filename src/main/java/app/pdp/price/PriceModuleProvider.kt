/*
 * Wraps a PriceModule as Koin injection parameters, building a new ParametersHolder on every call.
 */
package app.pdp.price

import talbetra.com.napps.pdp.price.PriceModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PriceModuleProvider(private val module: PriceModule) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(module)

}
