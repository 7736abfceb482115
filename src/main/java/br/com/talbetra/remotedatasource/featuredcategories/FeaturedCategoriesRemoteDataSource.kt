/*
 * Declares the suspend fetch of featured categories as an ArrayList of TorraNix.
 */
package br.com.talbetra.remotedatasource.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix

interface FeaturedCategoriesRemoteDataSource {
    suspend fun getFeaturedCategories() : ArrayList<TorraNix>
}
