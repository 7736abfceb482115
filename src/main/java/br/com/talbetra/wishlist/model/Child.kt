/*
 * Holds an item's availability, seller, pricing and installment values; discountPercentage and
 * discountInCents alone need explicit arguments.
 */
package br.com.talbetra.wishlist.model

import androidx.annotation.Keep

import br.com.talbetra.model.domain.product.InstallmentDomain

@Keep
data class Child(
    var available: Boolean = false,
    val description: String = "",
    val sku: String = "",
    val sellerId: String = "",
    val originalPrice: Int = 0,
    val salePrice: Int = 0,
    val discountPercentage: String,
    val discountInCents: Int,
    val paymentMethod: String = "",
    val paymentMethodInstallment: Int = 0,
    val installments: InstallmentDomain = InstallmentDomain()
)
