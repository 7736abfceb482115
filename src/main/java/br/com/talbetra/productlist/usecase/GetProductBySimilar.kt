/*
 * Contract for fetching products similar to a named image as an Rx Single.
 */
package br.com.talbetra.productlist.usecase

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

interface GetProductBySimilar {
    fun execute(imageName: String): Single<SearchResponse>
}
