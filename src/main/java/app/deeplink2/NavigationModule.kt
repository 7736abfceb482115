/*
 * Wraps the bindings from NavigationModuleDefinition in a Koin module.
 */
package app.deeplink2

import org.koin.core.module.Module
import org.koin.dsl.module

val NavigationModule: Module = module(moduleDeclaration = NavigationModuleDefinition)
