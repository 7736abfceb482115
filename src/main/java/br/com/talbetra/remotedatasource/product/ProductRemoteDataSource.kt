/*
 * Product data contract that pairs an RxJava Single for custom content with suspending price
 * lookups, optionally narrowed to one seller.
 */
package br.com.talbetra.remotedatasource.product

import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.response.customcontent.CustomContentResponse
import io.reactivex.Single

interface ProductRemoteDataSource {

    fun getCustomContent(sku: String): Single<CustomContentResponse>
    suspend fun getProductPrice(sku: String): ProductPriceDomain
    suspend fun getProductPriceBySeller(sku: String, sellerId: Int): ProductPriceDomain
}
