/*
 * Stored row holding a single cluster identifier string.
 */
package cluster.local

data class ClusterEntity(
        val clusterId: String
)
