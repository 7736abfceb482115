/*
 * Immutable model of one wish-list product, kept by @Keep so its members survive code shrinking.
 */
package br.com.talbetra.wishlist

import androidx.annotation.Keep

@Keep
data class WishProduct(
    val sku: String,
    val imageUrl: String,
    val name: String,
    val discountPercentage: String,
    val originalPrice: String,
    val price: String,
    val startPriceAt: Boolean
)
