/*
 * Implements the repository by delegating each call straight to a DAO fetched once from
 * AppDatabase, with no caching, mapping or threading added.
 */
package app.notification2

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase

class NotificationRepositoryImpl(database: AppDatabase) : NotificationRepository {

    private val dao = database.getNotificationDao()

    override fun getById(id: Int): Single<AppNotificationEntity> =
        dao.findById(id)

    override fun save(appNotificationEntity: AppNotificationEntity) =
        dao.insert(appNotificationEntity)

    /**
     * Maps to findByUser, so it returns all notifications dated at or before the value, not a
     * bounded page.
     */
    override fun getPage(date: Int) =
        dao.findByUser(date)

    override fun getAll() =
        dao.findAll()

    override fun deleteByIds(ids: List<Int>) =
        dao.deleteByIds(ids)
}
