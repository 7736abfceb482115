/*
 * Implements the repository by delegating reads straight to the remote, local and version-code
 * data sources. Both writes follow a read-modify-save pattern: they load the existing entity,
 * mutate it in place and save that same instance. A write therefore needs the read to emit a
 * record. If the read fails, the save never runs and the Completable fails. doOnError only logs
 * the failure, so the error still reaches the subscriber.
 */
package br.com.talbetra.weltalor.repository

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.repository.remote.WeltaLorRemoteRepository
import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity
import talbetra.com.napps.localdatasource.weltalor.WeltaLorLocalDataSource
import talbetra.com.napps.localdatasource.weltalor.VersionCodeDataSource
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity
import timber.log.Timber

class WeltaLorRepositoryImpl(
    private val remoteDataSource: WeltaLorRemoteRepository,
    private val localDataSource: WeltaLorLocalDataSource,
    private val versionCodeDataSource: VersionCodeDataSource
) : WeltaLorRepository {
    override fun getLocalVersion(): Single<WeltaLorEntity> {
        return localDataSource.getWeltaLor()
    }

    /**
     * This implementation names the second parameter expirationInterval, and its value is stored
     * into the entity field of that name.
     */
    override fun insertLocalVersion(
        item: WeltaLorVersion,
        expirationInterval: Long
    ): Completable {
        return localDataSource.getWeltaLor()
            .flatMapCompletable { entity: WeltaLorEntity ->
                entity.apply {
                    typeBlock = item.typeBlock
                    title = item.title
                    message = item.message
                    date = item.date
                    // Inside apply, the bare name would resolve to the parameter, so this. is
                    // needed to assign the entity property.
                    this.expirationInterval = expirationInterval
                }.run {
                    localDataSource.saveWeltaLor(this)
                }
            }.doOnError {
                Timber.e("Could not save this entity $it")
            }
    }

    override fun getVersionCode(): Single<VersionCodeEntity> = versionCodeDataSource.getVersionCode()

    override fun insertVersionCode(appVersionCode: Int): Completable {
        // The same read-modify-save pattern as insertLocalVersion. Only versionCode is
        // overwritten, and other fields of the loaded entity are kept.
        return versionCodeDataSource.getVersionCode().flatMapCompletable {
            it.apply { versionCode = appVersionCode }.run {
                versionCodeDataSource.saveVersionCode(this)
            }
        }.doOnError {
            Timber.e("Could not save this entity $it")
        }
    }

    override fun getRemoteVersion(): Single<WeltaLorVersion> = remoteDataSource.getVersion()
}
