/*
 * RxJava contract that saves one WeltaLorEntity as a Completable and reads it back as a Single.
 */
package talbetra.com.napps.localdatasource.weltalor

import io.reactivex.Completable
import io.reactivex.Single

interface WeltaLorLocalDataSource {

    fun saveWeltaLor(weltaLor: WeltaLorEntity): Completable

    fun getWeltaLor(): Single<WeltaLorEntity>
}
