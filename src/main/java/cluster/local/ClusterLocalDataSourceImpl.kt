/*
 * Serves cluster persistence by handing each call to the DAO, which it takes from the app database
 * once at construction.
 */
package cluster.local

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.cluster.ClusterLocalDataSource

class ClusterLocalDataSourceImpl(db: AppDatabase) : ClusterLocalDataSource {

    private val dao = db.getClusterDao()

    override fun saveClusters(clusters: List<ClusterEntity>) = dao.insertAll(clusters)

    /**
     * An empty Maybe becomes an empty list, so callers always receive a value instead of no
     * emission.
     */
    override fun getClusters(): Single<List<ClusterEntity>> = dao.findAll().defaultIfEmpty(listOf()).toSingle()

    override fun clearClusters() = dao.deleteAll()
}
