/*
 * Registers a Koin factory that builds a new FeaturedCategoriesPresenter on every request, through
 * FeaturedCategoriesPresenterFactory.
 */
package app.di.categories

import torranix.ui.FeaturedCategoriesPresenter
import org.koin.dsl.module
import org.koin.core.module.Module

object FeaturedCategoriesModule {
    val module: Module = module {

        factory<FeaturedCategoriesPresenter>(definition = FeaturedCategoriesPresenterFactory)
    }
}
