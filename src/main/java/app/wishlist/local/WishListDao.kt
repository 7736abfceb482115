/*
 * Room DAO for wish_list, with RxJava inserts, clearing and a read sorted by sku ignoring case.
 */
package app.wishlist.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface WishListDao {

    /**
     * Room's default abort strategy applies, so an existing sku fails the Completable with a
     * constraint error.
     */
    @Insert
    fun insertAll(products: List<WishListProduct>): Completable

    @Insert
    fun insert(product: WishListProduct): Completable

    @Query("delete from wish_list")
    fun deleteAll(): Completable

    @Query("select * from wish_list order by sku collate nocase asc")
    fun getAll(): Single<List<WishListProduct>>
}
