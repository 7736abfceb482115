/*
 * Exposes the WeltaLor DAO as a Single read and a save that chooses between update and insert.
 * Reads substitute a fresh WeltaLorEntity when nothing is stored. Saves read first, update when
 * the stored entity differs from a fresh default, and insert otherwise.
 */
package weltalor

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity
import talbetra.com.napps.localdatasource.weltalor.WeltaLorLocalDataSource

class WeltaLorLocalDataSourceImpl(database: AppDatabase) :
    WeltaLorLocalDataSource {

    private val dao = database.getWeltaLorDao()

    override fun getWeltaLor(): Single<WeltaLorEntity> {
        return dao.getWeltaLor()
            .defaultIfEmpty(WeltaLorEntity())
            .toSingle()
    }

    override fun saveWeltaLor(weltaLorEntity: WeltaLorEntity): Completable {
        val defaultValue = WeltaLorEntity()

        return dao.getWeltaLor()
            .defaultIfEmpty(defaultValue)
            .flatMapCompletable {
                // An empty read yields defaultValue itself, so it always takes the insert path.
                if (it != defaultValue) {
                    dao.update(weltaLorEntity)
                } else {
                    dao.insert(weltaLorEntity)
                }
            }
    }

}
