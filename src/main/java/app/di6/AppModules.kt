package app.di6

import org.koin.core.module.Module

/**
 * These definitions resolve only once this module is loaded into a Koin application.
 */
object AppModules {
    /**
     * Koin module holding the definitions declared in [AppModuleDefinition].
     */
    val module: Module = org.koin.dsl.module(moduleDeclaration = AppModuleDefinition)
}
