/*
 * Looks up similar products by passing the repository an image name with "_zoom1" appended.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.repository.ProductLstRepository
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

class GetProductBySimilarImpl(
    private val repository: ProductLstRepository
) : GetProductBySimilar {
    /**
     * For example, "shoe" is queried as "shoe_zoom1", and the repository's Single is returned as
     * is.
     */
    override fun execute(imageName: String): Single<SearchResponse> =
        repository.getProductBySimilar("${imageName}_zoom1")
}
