/*
 * Koin module that binds AppDependency to a single shared AppDependencyImpl instance.
 */
package app.koin.modules

import app.dependency.AppDependency
import app.dependency.AppDependencyImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val appModule: Module = module {
        single<AppDependency> { AppDependencyImpl() }
    }
}
