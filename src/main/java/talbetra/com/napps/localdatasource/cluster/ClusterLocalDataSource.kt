/*
 * RxJava contract for local ClusterEntity storage: save a list, read it back as a Single, or clear
 * it.
 */
package talbetra.com.napps.localdatasource.cluster

import io.reactivex.Completable
import io.reactivex.Single
import cluster.local.ClusterEntity

interface ClusterLocalDataSource {
    fun saveClusters(clusterEntities: List<ClusterEntity>): Completable
    fun getClusters(): Single<List<ClusterEntity>>
    fun clearClusters(): Completable
}
