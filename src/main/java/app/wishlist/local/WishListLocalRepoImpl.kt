/*
 * Implements WishListLocalRepo over the Room wish list DAO, taking and returning plain sku strings
 * while storing each one as a WishListProduct row.
 */
package app.wishlist.local

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.wishlist.WishListLocalRepo

class WishListLocalRepoImpl(database: AppDatabase) : WishListLocalRepo {

    private val dao = database.getWishListDao()

    /**
     * Order comes from the DAO query: "b" and "A" read back as ["A", "b"].
     */
    override fun getWishList(): Single<List<String>> =
        dao
            .getAll()
            .map(WishListSkuMapper)

    override fun addToWishList(sku: String): Completable =
        dao.insert(WishListProduct(sku))

    override fun saveWishList(sku: List<String>): Completable =
        dao.insertAll(sku.map { WishListProduct(it) })

    override fun clear(): Completable = dao.deleteAll()
}
