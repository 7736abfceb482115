package talbetra.com.napps.localdatasource.cluster

import io.reactivex.Completable
import io.reactivex.Single
import cluster.ClusterEntry

/**
 * Cluster entries cached locally; clearClusters removes what saveClusters stored.
 */
interface ClusterLocalDataSource {
    fun saveClusters(clusterEntities: List<ClusterEntry>): Completable
    fun getClusters(): Single<List<ClusterEntry>>
    fun clearClusters(): Completable
}
