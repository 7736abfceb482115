/*
 * Declares product data access: custom content as an RxJava Single, and prices by SKU, optionally
 * for one seller, as suspend calls that may return null.
 */
package br.com.talbetra.repository.product

import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.response.customcontent.CustomContentResponse

import io.reactivex.Single

interface ProductRepository {
    fun getCustomContent(sku: String): Single<CustomContentResponse>
    suspend fun getProductPrice(sku: String): ProductPriceDomain?
    suspend fun getProductPriceBySeller(
        sku: String,
        sellerId: Int
    ): ProductPriceDomain?
}
