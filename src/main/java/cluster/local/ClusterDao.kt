/*
 * Reactive storage contract for cluster rows: bulk insert, read all, and delete all.
 */
package cluster.local

import io.reactivex.Completable
import io.reactivex.Maybe

interface ClusterDao {

    fun insertAll(list: List<ClusterEntity>): Completable


    fun findAll(): Maybe<List<ClusterEntity>>

    fun deleteAll(): Completable

}
