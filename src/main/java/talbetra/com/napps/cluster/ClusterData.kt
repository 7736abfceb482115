/*
 * Holds a cluster's id, description and highlighted text, each defaulting to an empty string, and
 * is kept from code shrinking.
 */
package talbetra.com.napps.cluster

import androidx.annotation.Keep

@Keep
data class ClusterData(
    val id: String = "",
    val description: String = "",
    val highlighted: String = ""
)
