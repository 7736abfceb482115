/*
 * RxJava store of wish-list item strings: read them all, add one, save a full list, or clear it.
 */
package talbetra.com.napps.localdatasource.wishlist

import io.reactivex.Completable
import io.reactivex.Single

interface WishListLocalRepo {
    fun getWishList(): Single<List<String>>
    fun addToWishList(item: String): Completable
    fun saveWishList(wishList: List<String>): Completable
    fun clear(): Completable
}
