/*
 * Models one SKU's eligibility result. Every field is nullable, so EligibleSkuFromResponse
 * supplies the defaults, and promotionId is not carried over.
 */
package br.com.talbetra.model.response.postalcode

import androidx.annotation.Keep

@Keep
data class PostalCodeSkuEligibleResponse(
    val freeShipping: Boolean? = false,
    val promotionId: String? = "",
    val sku: String? = "",
    val modalities: List<String>? = emptyList(),
)
