package app.di.categories

import torranix.ui.FeaturedCategoriesPresenter
import k7.ModuleFactory
import org.koin.core.module.Module

object FeaturedCategoriesModule {
    val module: Module = ModuleFactory.module {

        // A factory, so each resolution yields a new presenter for its view.
        factory<FeaturedCategoriesPresenter>(definition = FeaturedCategoriesPresenterFactory)
    }
}
