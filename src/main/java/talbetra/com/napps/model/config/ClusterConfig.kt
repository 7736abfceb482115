/*
 * Holds a nullable cluster delay in hours, serializable and kept by @Keep through code shrinking.
 */
package talbetra.com.napps.model.config

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ClusterConfig(val clusterDelayInHours: Int?) : Serializable
