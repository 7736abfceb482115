/*
 * Converts one SKU eligibility response into an EligibleSku domain object, used as
 * EligibleSkuFromResponse(response).
 */
package br.com.talbetra.model.response.postalcode

import br.com.talbetra.model.domain.postalcode.EligibleSku

object EligibleSkuFromResponse {
    /**
     * Null fields get defaults: sku becomes an empty string, freeShipping becomes false and
     * modalities becomes an empty list; promotionId is dropped.
     */
    operator fun invoke(response: PostalCodeSkuEligibleResponse) = EligibleSku(
        response.sku.orEmpty(),
        response.freeShipping ?: false,
        response.modalities ?: listOf()
    )
}
