/*
 * Puts cluster ids in a local store and fetches the soft-login response from a remote source; the
 * two paths share no state. Ids go into the store as ClusterEntity rows and come back out as plain
 * strings.
 */
package br.com.talbetra.repository.cluster

import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import br.com.talbetra.remotedatasource.cluster.ClusterRemoteDataSource
import cluster.local.ClusterEntity
import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.cluster.ClusterLocalDataSource

class ClusterRepositoryImpl(
    private val clusterLocalDataSource: ClusterLocalDataSource,
    private val clusterRemoteDataSource: ClusterRemoteDataSource
) : ClusterRepository {

    override fun getClusterId(): Single<List<String>> {
        // Turns each stored entity into its id, keeping the order the local source returns.
        return clusterLocalDataSource.getClusters().map { cluster ->
            cluster.map { it.clusterId }
        }
    }

    override fun updateClusterId(clusterId: List<String>): Completable {
        // andThen subscribes to the save only after the clear completes, so the stored set is
        // replaced, not merged; if the clear fails, nothing is saved.
        return clusterLocalDataSource.clearClusters().andThen(
            clusterLocalDataSource.saveClusters(clusterId.map { ClusterEntity(it) })
        )
    }

    override fun getCluster(): Single<SoftLoginResponse> = clusterRemoteDataSource.getSoftLogin()

    override fun clearClusterIds(): Completable = clusterLocalDataSource.clearClusters()
}
