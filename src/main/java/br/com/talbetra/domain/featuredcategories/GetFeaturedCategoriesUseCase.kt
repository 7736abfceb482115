package br.com.talbetra.domain.featuredcategories

import br.com.talbetra.model.response.torranix.TorraNix

/**
 * Interface of the class used to get the list of featured categories.
 */
interface GetFeaturedCategoriesUseCase {
    /**
     * Declared as ArrayList rather than List, so callers receive a mutable type.
     */
    suspend fun execute(): ArrayList<TorraNix>
}
