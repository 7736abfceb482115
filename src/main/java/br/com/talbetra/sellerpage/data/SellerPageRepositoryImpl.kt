/*
 * Loads seller pages from the Retrofit service and maps each response to a domain model with
 * transformTo. Banner and full pages always go to the network. The simple page is read from the
 * memory data source first. Only a cache error triggers the service call, and its result is stored
 * for later lookups.
 */
package br.com.talbetra.sellerpage.data

import br.com.talbetra.sellerpage.domain.model.SellerPage
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import br.com.talbetra.sellerpage.domain.model.transformTo
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

internal class SellerPageRepositoryImpl(
    private val service: ServicesRetrofit,
    internal val sellerMemoryDataSource: SellerMemoryDataSource
) : SellerPageRepository {

    override fun fetchSellerPageBanner(sellerId: Int, idBanner: String, platform: String): Single<SellerPageSimple> {
        return service.fetchSellerPageBanner(sellerId, idBanner, platform).map { it.transformTo() }
    }

    override fun fetchSellerPageFull(sellerId: Int): Single<SellerPage> {
        return service.getSellerPageFull(sellerId).map { it.transformTo() }
    }

    // Falls back to the network when the memory cache has no entry, caching the result
    override fun fetchSellerPageSimple(sellerId: Int): Single<SellerPageSimple> {
        return sellerMemoryDataSource.fetch(sellerId)
            .onErrorReturn {
                // blockingGet makes the network call run synchronously on the thread that saw the
                // cache error. If the call fails, the returned Single carries an error that
                // combines both failures.
                service.fetchSellerPageSimple(sellerId)
                    .map { clientRecipe -> clientRecipe.transformTo() }
                    .doOnSuccess {
                        // save writes the map as soon as it is called, so the Single it returns
                        // needs no subscriber for the cache to fill.
                        sellerMemoryDataSource.save(sellerId, it)
                    }.blockingGet()
            }
    }

}
