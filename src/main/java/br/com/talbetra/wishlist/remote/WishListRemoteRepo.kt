/*
 * Declares the remote wish-list operations (paged listing, removal, favourite check, adding) as Rx
 * Single and Completable streams.
 */
package br.com.talbetra.wishlist.remote

import br.com.talbetra.wishlist.model.WishProduct

import io.reactivex.Completable
import io.reactivex.Single

interface WishListRemoteRepo {
    fun getWishList(page: Int, pageSize: Int) : Single<List<WishProduct>>
    fun deleteWishItem(productId: String) : Completable
    fun checkIfFavorite(productCode: String) : Single<Boolean>
    fun addWishList(productCode: String) : Completable
}
