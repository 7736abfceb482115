/*
 * Keeps seller pages in a plain map keyed by seller id and wraps each operation in an Rx type.
 */
package br.com.talbetra.sellerpage.data

import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Completable
import io.reactivex.Single

class SellerMemoryDataSourceImp : SellerMemoryDataSource {

    internal val items = mutableMapOf<Int, SellerPageSimple>()

    override fun deleteAll(): Completable {
        // The clear runs only when the Completable is subscribed, not when deleteAll is called.
        return Completable.fromAction {
            items.clear()
        }
    }

    // A missing entry makes Single.just throw, which is turned into an error Single
    override fun fetch(sellerId: Int): Single<SellerPageSimple> {
        return try {
            Single.just(items[sellerId])
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun save(sellerId: Int, data: SellerPageSimple): Single<SellerPageSimple> {
        // The map is written at call time, before any subscription, and a repeated id replaces the
        // earlier page.
        items[sellerId] = data
        return Single.just(data)
    }

}
