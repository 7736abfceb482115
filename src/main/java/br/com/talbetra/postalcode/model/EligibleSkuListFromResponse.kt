/*
 * Maps each item of a list eligibility response into an EligibleSku, keeping input order.
 */
package br.com.talbetra.postalcode.model

import br.com.talbetra.model.response.postalcode.PostalCodeSkuListEligibleResponse

object EligibleSkuListFromResponse {
    operator fun invoke(response: PostalCodeSkuListEligibleResponse
    ) =
        response.map {
            // Null fields get the same defaults as the single-response mapper.
            EligibleSku(
                it.sku ?: "",
                it.freeShipping ?: false
            )
        }
}
