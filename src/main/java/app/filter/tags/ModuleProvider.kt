package app.filter.tags

import talbetra.com.napps.filter.bottom.tags.FilterTagsModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the module itself as the injection parameter.
class ModuleProvider(private val module: FilterTagsModule): Function0<ParametersHolder> {

    /**
     * Builds a new holder on each call, carrying the module given at construction.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(module)

}
