/*
 * Declares a suspending fetch of featured categories as TorraNix items.
 */
package br.com.talbetra.repository.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix

interface FeaturedCategoriesRepository {
    suspend fun getFeaturedCategories(): ArrayList<TorraNix>
}
