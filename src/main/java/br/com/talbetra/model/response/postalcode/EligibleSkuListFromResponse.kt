/*
 * Converts a list eligibility response into a List of EligibleSku, one entry per item, in the same
 * order.
 */
package br.com.talbetra.model.response.postalcode

import br.com.talbetra.model.domain.postalcode.EligibleSku

object EligibleSkuListFromResponse {
    /**
     * Uses the same null defaults as the single-item mapper; an empty response gives an empty
     * list.
     */
    operator fun invoke(response: PostalCodeSkuListEligibleResponse) =
        response.map { item ->
            EligibleSku(
                item.sku.orEmpty(),
                item.freeShipping ?: false,
                item.modalities ?: listOf()
            )
        }
}
