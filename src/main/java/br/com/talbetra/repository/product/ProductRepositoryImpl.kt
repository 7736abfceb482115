/*
 * Implements product access by handing each call to the remote data source; the two price lookups
 * catch any Exception, send it to the logger tagged with this class, and return null, so callers
 * see a missing price instead of a thrown error.
 */
package br.com.talbetra.repository.product

import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.response.customcontent.CustomContentResponse
import br.com.talbetra.remotedatasource.product.ProductRemoteDataSource

import io.reactivex.Single

class ProductRepositoryImpl(
    private val productRemoteDataSource: ProductRemoteDataSource,
    private val logger: LoggerWrap
) : ProductRepository {

    /**
     * The Single is passed on unchanged, so its errors reach subscribers rather than the logger.
     */
    override fun getCustomContent(sku: String): Single<CustomContentResponse> =
        productRemoteDataSource.getCustomContent(sku)

    override suspend fun getProductPrice(sku: String): ProductPriceDomain? =
        try {
            productRemoteDataSource.getProductPrice(sku)
        } catch (exception: Exception) {
            logger.sendError(
                this.javaClass,
                exception.message,
                exception
            )
            // Null here signals that the remote lookup threw.
            null
        }

    override suspend fun getProductPriceBySeller(sku: String, sellerId: Int): ProductPriceDomain? =
        try {
            productRemoteDataSource.getProductPriceBySeller(sku, sellerId)
        } catch (exception: Exception) {
            logger.sendError(
                this.javaClass,
                exception.message,
                exception
            )
            null
        }

}
