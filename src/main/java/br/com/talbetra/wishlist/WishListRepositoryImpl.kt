/*
 * Keeps a remote wishlist and a local list of product codes in step. Writes go to the remote
 * source first, and the local list changes only after that call completes. The local store holds
 * codes only; full products come from the remote source or from a Pager built on PagingDataSource.
 * Several local updates are started with their own subscribe calls, so the returned stream can
 * finish before the local store is written.
 */
package br.com.talbetra.wishlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.talbetra.wishlist.model.WishProduct
import br.com.talbetra.wishlist.remote.PagingDataSource
import br.com.talbetra.wishlist.remote.WishListRemoteRepo
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import talbetra.com.napps.localdatasource.wishlist.WishListLocalRepo
import talbetra.com.napps.network.api.service.ServicesRetrofit
import timber.log.Timber

class WishListRepositoryImpl(
  private val remoteRepo: WishListRemoteRepo,
  private val localRepo: WishListLocalRepo,
  private val api: ServicesRetrofit
) : WishListRepository {

  override fun addWishList(productCode: String): Completable {
    return remoteRepo.addWishList(productCode).andThen(
      Completable.defer {
        // On a Completable, blockingGet returns the error it failed with or null. A failed local
        // save therefore becomes the returned error, and the subscribing thread waits for the save
        // to end.
        localRepo.saveWishList(listOf(productCode)).blockingGet()?.let { Completable.error(it) }
          ?: Completable.complete()
      }
    )
  }

  override fun checkIfFavorite(productCode: String): Single<Boolean> {
    return remoteRepo.checkIfFavorite(productCode)
  }

  override fun deleteWishItem(productCode: String): Completable {
    return remoteRepo.deleteWishItem(productCode).andThen(
      Completable.defer {
        // The local store has no single-item delete, so its list is rewritten without the product.
        localRepo.getWishList().flatMapCompletable {
          localRepo.clear().andThen(localRepo.saveWishList(it - productCode))
        }.subscribe()
        Completable.complete()
      }
    )
  }

  override fun firstAccess(): Completable {
    return localRepo.getWishList().flatMapCompletable {
      if (it.isEmpty()) {
        // The remote fetch runs only when the local list is empty. Its result is dropped here, and
        // errors are logged rather than passed on.
        remoteRepo.getWishList(50, 1)
          .onErrorResumeNext {
            Timber.e("Error retrieving wishlist : $it")
            Single.just(emptyList())
          }.subscribe()
      }
      Completable.complete()
    }
  }

  override fun getLocalWishList(page: Int): Single<List<String>> {
    return localRepo.getWishList()
      .map {
        // Codes come back in natural string order, not in the order they were saved.
        it.sorted()
      }
  }

  override fun getPagingWishlist(pageSize: Int): Flow<PagingData<WishProduct>> {
    return Pager(
      PagingConfig(
        pageSize = pageSize,
        initialLoadSize = pageSize
      ),
      pagingSourceFactory = {
        PagingDataSource(
          api, pageSize
        )
      }
    ).flow
  }

  override fun getRemoteWishList(
    page: Int,
    pageSize: Int
  ): Single<List<WishProduct>> =
    remoteRepo.getWishList(page, pageSize)
      .doOnSuccess {
        // Clear and save are subscribed separately, so the local list ends up holding only this
        // page's SKUs, with no ordering between the two calls.
        localRepo.clear().subscribe()

        val wishList = it.mapTo(ArrayList(it.size)) { wishProduct ->
          wishProduct.sku
        }

        localRepo.saveWishList(wishList).subscribe()
      }
}
