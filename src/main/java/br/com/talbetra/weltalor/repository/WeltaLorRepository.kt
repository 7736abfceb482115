/*
 * Declares the storage and fetch operations for three things: the stored version alert record, the
 * stored app version code and the remote version. Each operation is exposed as an RxJava Single or
 * Completable, so the caller chooses when to subscribe and on which scheduler.
 */
package br.com.talbetra.weltalor.repository

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity

interface WeltaLorRepository {
    fun getLocalVersion(): Single<WeltaLorEntity>
    fun insertLocalVersion(version: WeltaLorVersion, timestamp: Long): Completable
    fun getVersionCode(): Single<VersionCodeEntity>
    fun insertVersionCode(appVersionCode: Int): Completable
    fun getRemoteVersion(): Single<WeltaLorVersion>
}
