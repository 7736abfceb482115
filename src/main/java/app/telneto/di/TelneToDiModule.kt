package app.telneto.di

import org.koin.core.module.Module
import org.koin.dsl.module
import phoneupdate.PhoneUpdateContract
import app.updatedata.UpdateDataApi

object TelneToDiModule {
    val module: Module = module(moduleDeclaration = ModuleConfig)

    object ModuleConfig : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Bound to PhoneUpdateContract as a factory, so every request builds a new presenter
            // and must pass the view as parameter 0.
            module.factory<PhoneUpdateContract>(definition = TelneToFactory)
            // Supplies the UpdateDataApi that TelneToFactory asks the scope for, as a
            // fresh instance per request.
            module.factory<UpdateDataApi>(definition = TelneToServiceFactory)
        }
    }
}
