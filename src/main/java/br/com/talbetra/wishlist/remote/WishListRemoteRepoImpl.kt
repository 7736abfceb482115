/*
 * Implements the remote wish-list repository by delegating each call to ServicesRetrofit and
 * reshaping the responses. Listing maps each product through WishParser, and the favourite check
 * reduces the product response to a boolean.
 */
package br.com.talbetra.wishlist.remote

import br.com.talbetra.wishlist.WishParser
import br.com.talbetra.wishlist.model.WishProduct

import io.reactivex.Completable
import io.reactivex.Single

import talbetra.com.napps.network.api.model.request.AddWishListRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class WishListRemoteRepoImpl(private val service: ServicesRetrofit) : WishListRemoteRepo {

    override fun getWishList(page: Int, pageSize: Int): Single<List<WishProduct>> {
        return service.getWishList(page, pageSize).map {
            it.products.map { WishParser(it) }
        }
    }

    override fun deleteWishItem(productId: String): Completable {
        return service.deleteWishListProduct(productId)
    }

    override fun checkIfFavorite(productCode: String): Single<Boolean> {
        return service.getWishListProduct(productCode).map {
            // A product counts as a favourite only when createdDate is present and non-empty, so
            // null or "" yields false.
            it.createdDate.orEmpty().isNullOrEmpty().not()
        }
    }

    override fun addWishList(productCode: String): Completable {
        // A single product code is wrapped in a one-element list for the request body.
        return service.addWishListProduct(AddWishListRequest(listOf(productCode)))
    }
}
