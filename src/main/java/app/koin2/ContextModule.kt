package app.koin2

import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextModule(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Binds only the Context type, unlike AppModule, which also binds Application.
        val definition: Function2<Scope, ParametersHolder, Context> = ContextProvider(context)
        val primaryType = Context::class
        // A singleton with no qualifier, so every resolution returns the same Context.
        val factory = androidx.activity.result.a_2.b(
            ir.a_2(nr.c_2.f, primaryType, null, definition, ir.d_2.Singleton, emptyList()),
            module
        )
        if (module.a) {
            module.c(factory)
        }
        ir.e_2(module, factory)
    }
}
