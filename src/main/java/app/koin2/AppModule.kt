package app.koin2

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppModule(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val definition: Function2<Scope, ParametersHolder, Application> = ApplicationProvider(context)
        val factory = androidx.activity.result.a_2.b(
            ir.a_2(nr.c_2.f, Application::class, null, definition, ir.d_2.Singleton, emptyList()),
            module
        )
        if (module.a) {
            module.c(factory)
        }
        val koinDefinition = ir.e_2(module, factory)
        // The singleton is also reachable as Context and as Application.
        val classes = arrayOf(Context::class, Application::class)
        val beanDefinition = koinDefinition.b.a
        // Appends the extra types to the definition's bound types, keeping any already there.
        beanDefinition.f = beanDefinition.f + classes
        for (clazz in classes) {
            val current = koinDefinition.b.a
            val mapping = ir.b_2.a(clazz, current.c, current.a_5)
            // Each extra type gets its own key mapped to the same factory, so both types resolve
            // to one singleton.
            koinDefinition.a.d.put(mapping, koinDefinition.b)
        }
    }
}
