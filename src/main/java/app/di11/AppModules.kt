/*
 * Builds the Koin module that registers the cart item filter and the cart source as singletons and
 * the add-to-cart contract as a factory, so every injection of the contract creates a new
 * presenter.
 */
package app.di11

import app.cart.addtocart.AddToCartContract
import app.cart2.AddToCartSource
import app.cart2.CartItemFilter
import org.koin.core.module.Module

object AppModules {

    val module: Module = org.koin.dsl.module(moduleDeclaration = ModuleDefinition)

    private object ModuleDefinition : Function1<Module, Unit> {

        override fun invoke(module: Module) {

            module.single<CartItemFilter>(definition = SingleInstanceDefinition)

            module.single<AddToCartSource>(definition = RepositoryDefinition)

            module.factory<AddToCartContract>(definition = FactoryDefinition)

        }

    }

}
