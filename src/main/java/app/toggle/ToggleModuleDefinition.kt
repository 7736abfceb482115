/*
 * Builds a Koin module that binds ClearCacheUseCase as a singleton. ToggleServiceFactory creates
 * it, and it is not created eagerly at start.
 */
package app.toggle

import featuretoggle.ClearCacheUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object ToggleModuleDefinition {
    val toggleModule = module(
        createdAtStart = false,
        moduleDeclaration = ToggleModuleSetup.INSTANCE
    )

    private class ToggleModuleSetup private constructor() : (Module) -> Unit {
        override fun invoke(module: Module) {
            // The factory returns a ToggleService, so for this binding to compile ToggleService
            // must be a ClearCacheUseCase.
            module.single<ClearCacheUseCase>(definition = ToggleServiceFactory.INSTANCE)
        }

        companion object {
            val INSTANCE = ToggleModuleSetup()
        }
    }
}
