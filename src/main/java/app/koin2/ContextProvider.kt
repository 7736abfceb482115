/*
 * Koin definition function that returns the context it was built with, ignoring scope and
 * parameters.
 */
package app.koin2

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextProvider(private val context: Context) : Function2<Scope, ParametersHolder, Context> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return context
    }
}
