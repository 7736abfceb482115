/*
 * Maps one eligibility response into an EligibleSku; a null SKU becomes empty and a null flag
 * false.
 */
package br.com.talbetra.postalcode.model

import br.com.talbetra.model.response.postalcode.PostalCodeSkuEligibleResponse

object EligibleSkuFromResponse {
    operator fun invoke(response: PostalCodeSkuEligibleResponse
    ) =
        EligibleSku(
            response.sku ?: "",
            response.freeShipping ?: false
        )
}
