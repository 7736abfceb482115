/*
 * Room DAO for the notification table. Reads return RxJava Singles and writes return Completables,
 * and Room runs each query when the stream is subscribed.
 */
package app.notification2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface NotificationDao {

    /**
     * If no row matches, Room makes this Single fail rather than emit null.
     */
    @Query("SELECT * FROM notification WHERE id = :id LIMIT 1")
    fun findById(id: Int): Single<AppNotificationEntity>

    @Query("SELECT * FROM notification")
    fun findAll(): Single<List<AppNotificationEntity>>

    /**
     * REPLACE turns insert into an upsert: an existing id has its row overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appNotification: AppNotificationEntity): Completable

    @Query("DELETE FROM notification WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Int>): Completable

    /**
     * Filters only by date, returning every row whose date is at or before the argument.
     */
    @Query("SELECT * FROM notification WHERE date <= :date")
    fun findByUser(date: Int): Single<List<AppNotificationEntity>>
}
