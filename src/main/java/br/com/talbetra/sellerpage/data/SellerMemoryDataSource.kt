/*
 * Contract for an in-memory cache of seller pages keyed by seller id, with Rx results for saving,
 * lookup and clearing.
 */
package br.com.talbetra.sellerpage.data

import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Completable
import io.reactivex.Single

interface SellerMemoryDataSource {

    fun save(sellerId: Int, data: SellerPageSimple): Single<SellerPageSimple>

    fun fetch(sellerId: Int): Single<SellerPageSimple>

    fun deleteAll(): Completable

}
