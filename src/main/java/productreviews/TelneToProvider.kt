/*
 * Supplies Koin parameters holding the given TelneToModule, building a fresh holder on each call.
 */
package productreviews

import talbetra.com.napps.pdp.telneto.TelneToModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class TelneToProvider(val module: TelneToModule): () -> ParametersHolder {
    override fun invoke() = parametersOf(module)
}
