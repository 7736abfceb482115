/*
 * Holds a seller's distribution address; street and number are declared non-null, while every
 * other part is nullable.
 */
package talbetra.com.napps.network.api.model.response.sellerpage

import androidx.annotation.Keep

@Keep
data class DistributionsAddressResponse(
    val street: String,
    val number: String,
    val neighborhood: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    val country: String?
)
