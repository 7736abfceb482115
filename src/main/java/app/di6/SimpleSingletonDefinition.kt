/*
 * Creates ScreenViewTracker with its no-argument constructor, ignoring scope and parameters;
 * because it is registered as single, one tracker serves every injection.
 */
package app.di6

import app.callback2.ScreenViewTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleSingletonDefinition : Function2<Scope, ParametersHolder, ScreenViewTracker> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ScreenViewTracker = ScreenViewTracker()
}
