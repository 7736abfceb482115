/*
 * Holds a shipping-information payload parsed by Gson and turns it into a
 * ShippingInformationDomain whose fields are never null.
 */
package br.com.talbetra.model.response.fulfillment

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import com.google.gson.annotations.SerializedName

data class ShippingInformationResponse(
    @SerializedName("label") val label: String? = null,
    @SerializedName("skuCode") val skuCode: String? = null,
    @SerializedName("freeShipping") val freeShipping: Boolean? = false,
    @SerializedName("promotionId") val promotionId: String? = null
){
    /**
     * Null label and skuCode become empty strings, null freeShipping becomes false, and
     * promotionId is not passed on.
     */
    fun toDomain() : ShippingInformationDomain {
        return ShippingInformationDomain(
            label = this.label.orEmpty(),
            skuCode = this.skuCode.orEmpty(),
            freeShipping = this.freeShipping ?: false
        )
    }
}
