/*
 * Holds one postal-code address lookup result and converts it to ZipCodeDomain.
 */
package br.com.talbetra.model.response.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property does not change which key is read.
 */
data class ZipCodeResponse(
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("neighborhood")
    var neighborhood: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("ibgeCode")
    var ibgeCode: Int = 0
) {
    /**
     * Passes the fields by position, so their order must match the ZipCodeDomain constructor.
     */
    fun toDomain() = ZipCodeDomain(
        postalCode, street, neighborhood, city, state, ibgeCode
    )
}
