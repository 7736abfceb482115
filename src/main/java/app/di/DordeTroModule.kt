package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module's contents come from DordeTroModuleDefinition, which registers the banner
 * presenter.
 */
val dordeTroModule: Module = module(moduleDeclaration = DordeTroModuleDefinition)
