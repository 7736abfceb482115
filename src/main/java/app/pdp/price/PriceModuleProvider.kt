package app.pdp.price

import lr.PriceModuleParameters
import talbetra.com.napps.pdp.price.PriceModule
import org.koin.core.parameter.ParametersHolder

/**
 * Builds fresh Koin parameters from the given PriceModule on every invoke.
 */
class PriceModuleProvider(private val module: PriceModule) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = PriceModuleParameters.allModules(module)

}
