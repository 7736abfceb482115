/*
 * Supplies Koin with the featured categories use case, wiring in the FeaturedCategoriesRepository
 * found in the given scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.featuredcategories.GetFeaturedCategoriesUseCase
import br.com.talbetra.domain.featuredcategories.GetFeaturedCategoriesUseCaseImpl
import br.com.talbetra.repository.featuredcategories.FeaturedCategoriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetFeaturedCategoriesUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetFeaturedCategoriesUseCase> {

    /**
     * A missing repository binding makes scope.get throw before the Impl is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetFeaturedCategoriesUseCaseImpl(
        scope.get<FeaturedCategoriesRepository>()
    )
}
