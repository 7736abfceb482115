/*
 * Resolves a TelvoVioInteractor from the given Koin component on each invocation, passing the
 * optional qualifier and parameter factory through.
 */
package telvovio

import telvovio.TelvoVioInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// The qualifier, when given, selects the named definition for the lookup.
class TelvoVioDependencyProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TelvoVioInteractor {
    /**
     * Whether repeated calls return the same instance depends on how the interactor is defined in
     * Koin.
     */
    override fun invoke(): TelvoVioInteractor =
        component.get<TelvoVioInteractor>(qualifier, parameters)
}
