/*
 * Contract loading a search response for a product-list URL as a Single.
 */
package br.com.talbetra.productlist.usecase

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

interface GetProductLstUseCase {
	fun execute(productListUrl: String): Single<SearchResponse>
}
