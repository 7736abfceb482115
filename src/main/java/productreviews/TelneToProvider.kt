package productreviews

import talbetra.com.napps.pdp.telneto.TelneToModule
import org.koin.core.parameter.ParametersHolder
import parameters.ActivityParametersProvider

/**
 * Builds a fresh ParametersHolder from module on every call.
 */
internal class TelneToProvider(val module: TelneToModule): () -> ParametersHolder {
    override fun invoke() = ActivityParametersProvider.create(module)
}
