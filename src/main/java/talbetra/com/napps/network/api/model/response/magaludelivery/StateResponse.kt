/*
 * One state in that tree: an abbreviation and its nullable list of cities.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class StateResponse(
    val abbreviation: String?,
    val cities: List<CityResponse>?
)
