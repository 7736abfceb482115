/*
 * Root of a nested tree: states, each listing cities with their districts.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class LocationStoreResponse(
    val states: List<StateResponse>?
)
