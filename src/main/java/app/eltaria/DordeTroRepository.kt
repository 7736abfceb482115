/*
 * Gives access to recommendations for a product code and to campaign prices for a list of items.
 */
package app.eltaria

import io.reactivex.Observable
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.RecommendationsSimpleResponse
import talbetra.com.napps.pdp.dordetro.presentation.domain.ProductAllValue
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

interface DordeTroRepository {
    fun getProduct(code: String): Single<RecommendationsSimpleResponse>

    /**
     * Prices are returned as an Observable of ProductAllValue built from a cart simulation for the
     * given items.
     */
    fun getDordeTroPrices(
        items: List<AttributesViewModel>,
        simulationOrigin: Int,
        storeId: String
    ): Observable<ProductAllValue>
}
