/*
 * Builds the featured-categories presenter for Koin: it takes the view from the call's parameters
 * and pulls GetFeaturedCategoriesUseCase from the resolving scope.
 */
package app.di.categories

import br.com.talbetra.domain.featuredcategories.GetFeaturedCategoriesUseCase
import torranix.ui.FeaturedCategoriesContract
import torranix.ui.FeaturedCategoriesPresenter
import torranix.ui.CategoryMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeaturedCategoriesPresenterFactory :
    (Scope, ParametersHolder) -> FeaturedCategoriesPresenter {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): FeaturedCategoriesPresenter {

        // The caller must pass the view as the first injection parameter, because destructuring
        // reads that first value.
        val (view: FeaturedCategoriesContract) = parametersHolder
        return CategoryMenuPresenter(view, scope.get(GetFeaturedCategoriesUseCase::class,
            null, null)
        )
    }
}
