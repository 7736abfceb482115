/*
 * Hands the featured-categories request straight to the remote data source, with no caching or
 * mapping, so its errors and results reach the caller unchanged.
 */
package br.com.talbetra.repository.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix
import br.com.talbetra.remotedatasource.featuredcategories.FeaturedCategoriesRemoteDataSource

class FeaturedCategoriesRepositoryImpl(
    private val featuredCategoriesRemoteDataSource: FeaturedCategoriesRemoteDataSource
) : FeaturedCategoriesRepository {

    override suspend fun getFeaturedCategories(): ArrayList<TorraNix> = featuredCategoriesRemoteDataSource.getFeaturedCategories()
}
