/*
 * Contract for loading seller pages by id: a simple page, the full page, or a banner page chosen
 * by banner id and platform.
 */
package br.com.talbetra.sellerpage.data

import br.com.talbetra.sellerpage.domain.model.SellerPage
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Single

interface SellerPageRepository {

    fun fetchSellerPageSimple(sellerId: Int): Single<SellerPageSimple>

    fun fetchSellerPageFull(sellerId: Int): Single<SellerPage>

    fun fetchSellerPageBanner(sellerId: Int, idBanner: String, platform: String): Single<SellerPageSimple>
}
