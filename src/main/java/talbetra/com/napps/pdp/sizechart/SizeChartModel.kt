/*
 * Type, country and fallback type strings; implementing Serializable lets Java serialization write
 * it.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SizeChartModel(val type: String, val country: String, val typeFallback: String) : Serializable
