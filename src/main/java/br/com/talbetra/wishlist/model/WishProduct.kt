/*
 * Holds one wishlist product with its prices, payment details, category data and child variants.
 */
package br.com.talbetra.wishlist.model

import androidx.annotation.Keep
import br.com.talbetra.model.domain.product.InstallmentDomain

@Keep
data class WishProduct(
    val sku: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val discountPercentage: String = "",
    val discountInCents: Int = 0,
    val originalPrice: String = "",
    val price: String = "",
    val startPriceAt: Boolean = false,
    val typeLabel: String = "",
    val children: List<Child> = listOf(),
    val paymentMethod: String = "",
    val paymentMethodInstallment: Int = 0,
    val installments: InstallmentDomain = InstallmentDomain(),
    val category: String = "",
    val subCategory: String = "",
    val brand: String = ""
)
