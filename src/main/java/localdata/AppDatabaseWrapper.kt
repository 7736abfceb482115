package localdata

import cluster.local.ClusterDao
import talbetra.com.napps.localdatasource.AppDatabase

/**
 * The Room database as AppConfigImpl reads it.
 */
class AppDatabaseWrapper(private val database: AppDatabase) {

    fun clusterDao(): ClusterDao = database.getClusterDao()
}
