/*
 * Chained builder contract: set the seller id, banner id and platform, then execute to get a
 * single SellerPageSimple.
 */
package br.com.talbetra.banner.domain

import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Single

interface SellerPageBannerUseCase {

    fun sellerId(sellerId: Int): SellerPageBannerUseCase
    fun idBanner(id: String): SellerPageBannerUseCase
    fun platform(platform: String): SellerPageBannerUseCase
    fun execute(): Single<SellerPageSimple>
}
