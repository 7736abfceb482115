/*
 * Declares Rx insert, update and a read yielding at most one VersionCodeEntity.
 */
package weltalor

import io.reactivex.Completable
import io.reactivex.Maybe
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity

interface VersionCodeDao {

    fun insert(entity: VersionCodeEntity): Completable

    fun update(entity: VersionCodeEntity): Completable

    fun getVersionCode(): Maybe<VersionCodeEntity>
}
