/*
 * Adds one lazily created Koin singleton whose instance is the given context cast to Application,
 * built by ApplicationProvider.
 */
package app.koin2

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.binds

internal class AppModule(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The cast runs only when Koin first creates the singleton, so a context that is not an
        // Application fails then, not here.
        val definition: Function2<Scope, ParametersHolder, Application> = ApplicationProvider(context)
        // The singleton is also reachable as Context and as Application.
        module.single(definition = definition) binds arrayOf(Context::class, Application::class)
    }
}
