@file:JvmName("GetProductLstUseCaseImplKt")

package br.com.talbetra.productlist.usecase

import br.com.talbetra.model.response.product.Product
import talbetra.com.napps.network.api.model.response.SearchResponse

/**
 * Rewrites parentSkus in place and returns this same response.
 */
fun SearchResponse.matcher(wishList: List<String>): SearchResponse {
    // This list is built before the clear, so clearing leaves it intact.
    val list = parentSkus.matcherWishList(wishList)

    parentSkus.clear()
    parentSkus.addAll(list)
    return this
}

// Marks the products whose code is found in the wish list as favorites
fun List<Product>.matcherWishList(
    wishlist: List<String>
): List<Product> = map { product ->
    product.apply {
        if (wishlist.binarySearch(product.code) >= 0) {
            isFavorite = true
        }
    }
}
