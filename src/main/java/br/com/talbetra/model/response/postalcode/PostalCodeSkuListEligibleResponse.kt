package br.com.talbetra.model.response.postalcode

import androidx.annotation.Keep

/**
 * Models a JSON array response as an ArrayList of items, so callers such as
 * EligibleSkuListFromResponse can iterate and map it directly.
 */
class PostalCodeSkuListEligibleResponse :
    ArrayList<PostalCodeSkuListEligibleResponse.PostalCodeSkuListEligibleResponseItem>() {
    /**
     * Has the same fields as PostalCodeSkuEligibleResponse; all are nullable, so readers must
     * handle null even though defaults are declared.
     */
    @Keep
    data class PostalCodeSkuListEligibleResponseItem(
        val freeShipping: Boolean? = false,
        val promotionId: String? = "",
        val sku: String? = "",
        val modalities: List<String>? = emptyList(),
    )
}
