/*
 * Koin definition function that returns the held context cast to Application, ignoring the scope
 * and parameters passed in.
 */
package app.koin2

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationProvider(private val context: Context) : Function2<Scope, ParametersHolder, Application> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        // Throws ClassCastException when the context is not an Application.
        return context as Application
    }
}
