/*
 * Exposes the seller page Koin module, whose bindings SellerPageModuleDefinition declares.
 */
package sellerpage

import org.koin.core.module.Module
import org.koin.dsl.module

val sellerPageModule: Module = module(moduleDeclaration = SellerPageModuleDefinition)
