/*
 * Banner query filters: callers must pass platform and campaign, while the other fields default to
 * empty or null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class BannersRequest(
	val platform: String,
	val clusterIds: List<String> = emptyList(),
	val campaign: String?,
	val bannerId: String? = null,
	val sellerId: String? = null
)
