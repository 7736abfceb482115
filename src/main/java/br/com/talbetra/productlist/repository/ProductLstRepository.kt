/*
 * Declares two product searches, by URL or by image name, each emitting one SearchResponse through
 * a Single.
 */
package br.com.talbetra.productlist.repository

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

interface ProductLstRepository {
    fun getProductsList(url: String): Single<SearchResponse>
    fun getProductBySimilar(imageName: String): Single<SearchResponse>
}
