/*
 * Contract for storing, reading and deleting notification entities through RxJava types; getPage
 * takes a date cutoff, not a page number.
 */
package app.notification2

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationRepository {
    fun getById(id: Int): Single<AppNotificationEntity>
    fun save(appNotificationEntity: AppNotificationEntity): Completable
    fun getPage(date: Int): Single<List<AppNotificationEntity>>
    fun getAll(): Single<List<AppNotificationEntity>>
    fun deleteByIds(ids: List<Int>): Completable
}
