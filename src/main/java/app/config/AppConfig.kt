package app.config

import cluster.local.ClusterEntity
import io.reactivex.Single

/**
 * Local app configuration shared by the web view features: the user's uuid, the tracking id
 * and the stored cluster ids.
 */
interface AppConfig {
	fun uuid(): String

	fun trackId(): String

	fun getClusterIds(): Single<List<ClusterEntity>>
}
