/*
 * Seller page settings with spotlight and search locations and a count for product previews.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class SellerPageConfig(
    val spotlight: SellerPageLocation,
    val search: SellerPageLocation,
    val productsPreviewQuantity: Int
)
