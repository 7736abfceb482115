/*
 * RxJava contract that saves a VersionCodeEntity as a Completable and reads it back as a Single.
 */
package talbetra.com.napps.localdatasource.weltalor

import io.reactivex.Completable
import io.reactivex.Single

interface VersionCodeDataSource {

    fun saveVersionCode(versionCodeEntity: VersionCodeEntity): Completable

    fun getVersionCode(): Single<VersionCodeEntity>
}
