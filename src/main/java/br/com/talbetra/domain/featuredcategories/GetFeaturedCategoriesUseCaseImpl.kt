/*
 * Returns featured categories by delegating straight to FeaturedCategoriesRepository, adding no
 * filtering, caching or error handling of its own.
 */
package br.com.talbetra.domain.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix
import br.com.talbetra.repository.featuredcategories.FeaturedCategoriesRepository

class GetFeaturedCategoriesUseCaseImpl(
    private val featuredCategoriesRepository: FeaturedCategoriesRepository
) : GetFeaturedCategoriesUseCase {
    override suspend fun execute(): ArrayList<TorraNix> = featuredCategoriesRepository.getFeaturedCategories()
}
