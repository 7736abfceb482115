/*
 * Immutable record linking a SKU to a seller ID and an integer price.
 */
package br.com.talbetra.model.domain.postalcode

import androidx.annotation.Keep

@Keep
data class PostalCodeSkuSeller(
    val sku: String,
    val sellerId: String,
    val finalPriceWithoutPaymentBenefitDiscount: Int
)
