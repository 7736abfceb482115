/*
 * Koin definition that returns a new SalesForceEventStream with no dependencies, ignoring both the
 * scope and the parameters.
 */
package app.di6

import app.callback2.SalesForceEventStream
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object CoreServiceDefinition : Function2<Scope,ParametersHolder, SalesForceEventStream> {
    override fun invoke(scope: Scope, nul: ParametersHolder): SalesForceEventStream {
        return SalesForceEventStream()
    }
}
