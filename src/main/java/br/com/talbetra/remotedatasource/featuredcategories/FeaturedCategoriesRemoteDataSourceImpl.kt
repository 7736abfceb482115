/*
 * Returns the service's featured category list as it is, with no mapping, filtering or error
 * handling; an empty list passes through unchanged.
 */
package br.com.talbetra.remotedatasource.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix
import talbetra.com.napps.network.api.service.ServicesRetrofit

class FeaturedCategoriesRemoteDataSourceImpl(
    private val service: ServicesRetrofit
) : FeaturedCategoriesRemoteDataSource {
    override suspend fun getFeaturedCategories(): ArrayList<TorraNix> {
        return service.getFeaturedCategories()
    }
}
