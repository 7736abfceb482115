/*
 * Adds one lazily created Koin singleton of type Context whose instance is the given context,
 * unchanged.
 */
package app.koin2

import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextModule(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val definition: Function2<Scope, ParametersHolder, Context> = ContextProvider(context)
        // Registered only under Context, while AppModule registers Application and also binds
        // Context.
        module.single(definition = definition)
    }
}
