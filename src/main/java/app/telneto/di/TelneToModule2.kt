// rootScopeQualifier is internal to Koin
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.telneto.di

import br.com.talbetra.banner.di.KoinBindings
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module
import phoneupdate.PhoneUpdateContract
import app.updatedata.UpdateDataApi

object TelneToModule2 {
    val module: Module = module(moduleDeclaration = ModuleConfig)

    object ModuleConfig : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Both definitions go in the root scope, so they resolve without opening a custom
            // scope. rootScopeQualifier is internal, hence the file-level suppression.
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            // Bound to PhoneUpdateContract as Kind.Factory, so every request builds a new
            // presenter and must pass the view as parameter 0.
            KoinBindings.indexFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    PhoneUpdateContract::class,
                    null,
                    TelneToFactory,
                    Kind.Factory,
                    emptyList()
                ),
                module,
                module,
                "module",
                "factory"
            )
            // Supplies the UpdateDataApi that TelneToFactory asks the scope for, as a
            // fresh instance per request.
            KoinBindings.indexFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    UpdateDataApi::class,
                    null,
                    TelneToServiceFactory,
                    Kind.Factory,
                    emptyList()
                ),
                module,
                module,
                "module",
                "factory"
            )
        }
    }
}
