package app.koin.modules

import androidx.activity.p_2
import app.dependency.AppDependency
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val appModule: Module = module {
        // Registered as single, so every AppDependency injection gets the same instance.
        single<AppDependency> { p_2() }
    }
}
