/*
 * Holds a delivery address from a response; every part, including number and zip code, is nullable
 * text.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class AddressResponse(
    val city: String?,
    val district: String?,
    val number: String?,
    val state: String?,
    val street: String?,
    val zipCode: String?
)
