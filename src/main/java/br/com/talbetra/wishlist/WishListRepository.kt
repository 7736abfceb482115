/*
 * Declares the wishlist data contract: adding, deleting and checking favorites by product code, a
 * locally stored list of codes, pages of remote products, and a Paging 3 flow of products.
 */
package br.com.talbetra.wishlist

import androidx.paging.PagingData
import br.com.talbetra.wishlist.model.WishProduct
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface WishListRepository {
  fun addWishList(productCode: String): Completable

  fun checkIfFavorite(productCode: String): Single<Boolean>

  fun deleteWishItem(productCode: String): Completable

  fun firstAccess(): Completable

  fun getLocalWishList(page: Int): Single<List<String>>

  fun getRemoteWishList(
    page: Int,
    pageSize: Int
  ): Single<List<WishProduct>>

  fun getPagingWishlist(pageSize: Int): Flow<PagingData<WishProduct>>
}

private const val PAGE_SIZE = 50
private const val TOTAL_PAGES = 1
