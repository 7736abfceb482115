/*
 * Declares Rx insert, update and a read yielding at most one WeltaLorEntity.
 */
package weltalor

import io.reactivex.Completable
import io.reactivex.Maybe
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity

interface WeltaLorDao {

    fun insert(entity: WeltaLorEntity): Completable

    fun update(entity: WeltaLorEntity): Completable

    fun getWeltaLor(): Maybe<WeltaLorEntity>
}
