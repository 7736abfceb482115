/*
 * Carries a product's SKU, its sale, list and full prices in cents, and payment promotion details.
 */
package br.com.talbetra.uicomponents.productprice.model

import androidx.annotation.Keep

@Keep
data class ProductPriceViewModel(
    val sku: String,
    val saleInCents: Int,
    val listInCents: Int,
    val paymentMethod: String,
    val paymentMethodInstallment: Int,
    val discountInCents: Int,
    val numberOfInstallments: Int,
    val fullPriceInCents: Int
)
