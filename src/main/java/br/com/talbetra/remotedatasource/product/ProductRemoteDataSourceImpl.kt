/*
 * Delegates product calls to the Retrofit service. Custom content passes through as a Single,
 * while both price calls suspend on the service and convert its response with
 * toProductPriceDomain.
 */
package br.com.talbetra.remotedatasource.product

import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.response.customcontent.CustomContentResponse
import br.com.talbetra.model.response.product.toProductPriceDomain
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ProductRemoteDataSourceImpl(
    private val service: ServicesRetrofit
) : ProductRemoteDataSource {

    override fun getCustomContent(sku: String): Single<CustomContentResponse> {
        return service.getCustomContent(sku)
    }

    override suspend fun getProductPrice(sku: String): ProductPriceDomain {
        return service.getProductPrice(sku).toProductPriceDomain()
    }

    override suspend fun getProductPriceBySeller(sku: String, sellerId: Int): ProductPriceDomain {
        // Named arguments keep sellerId and sku in the right slots whatever order the service
        // method declares them in.
        return service.getSellerProductPrice(
                sellerId = sellerId,
                sku = sku
            ).toProductPriceDomain()
    }
}
