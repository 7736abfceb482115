package telvovio

import telvovio.TelvoVioInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// The qualifier is accepted but the lookup always uses the default definition.
class TelvoVioDependencyProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TelvoVioInteractor {
    /**
     * Each call does a fresh lookup, passing the parameters, when given, to the presenter
     * definition.
     */
    override fun invoke(): TelvoVioInteractor =
        component.get<TelvoVioInteractor>(null, parameters)
}
