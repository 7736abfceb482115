/*
 * Wraps the given LanleRoModule in a new Koin ParametersHolder on each call.
 */
package lanlero

import talbetra.com.napps.pdp.lanlero.LanleRoModule
import org.koin.core.parameter.ParametersHolder

class LanleRoModuleGetter(private val module: LanleRoModule) : Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder = org.koin.core.parameter.parametersOf(module)
}
