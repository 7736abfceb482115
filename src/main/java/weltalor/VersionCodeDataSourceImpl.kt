/*
 * Wraps the version-code DAO so that reads return a Single that never completes empty, and saves
 * choose between update and insert. Both paths read the stored entity first and substitute a fresh
 * VersionCodeEntity when none is stored.
 */
package weltalor

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.weltalor.VersionCodeDataSource
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity

class VersionCodeDataSourceImpl(database: AppDatabase) : VersionCodeDataSource {

    /**
     * The DAO comes from versionCodeDao.
     */
    private val dao: VersionCodeDao = database.getVersionCodeDao()

    override fun saveVersionCode(versionCodeEntity: VersionCodeEntity): Completable {
        val defaultValue = VersionCodeEntity()

        return dao.getVersionCode()
            .defaultIfEmpty(defaultValue)
            .flatMapCompletable {
                // This uses VersionCodeEntity equality: a stored entity equal to a fresh default
                // counts as absent and goes to insert, as an empty read does.
                if (it != defaultValue) {
                    dao.update(versionCodeEntity)
                } else {
                    dao.insert(versionCodeEntity)
                }
            }
    }

    override fun getVersionCode(): Single<VersionCodeEntity> {
        return dao.getVersionCode()
            .defaultIfEmpty(VersionCodeEntity())
            .toSingle()
    }

}
