/*
 * Stores each setter's value in a mutable field and returns itself, so calls chain. Execute then
 * passes the three stored values to the repository's seller page banner fetch. Values stay on the
 * instance between executions.
 */
package br.com.talbetra.banner.domain

import br.com.talbetra.sellerpage.data.SellerPageRepository
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Single
import org.koin.core.error.NoParameterFoundException

class SellerPageBannerUseCaseImpl(private val repository: SellerPageRepository) : SellerPageBannerUseCase {

    private var sellerId = 0
    private var idBanner = ""
    private var platform = ""

    override fun sellerId(sellerId: Int): SellerPageBannerUseCaseImpl {
        this.sellerId = sellerId
        return this
    }

    override fun idBanner(id: String): SellerPageBannerUseCaseImpl {
        this.idBanner = id
        return this
    }

    override fun platform(platform: String): SellerPageBannerUseCaseImpl {
        this.platform = platform
        return this
    }

    override fun execute(): Single<SellerPageSimple> {
        // If any field is still at its default, 0 or empty, this returns an error Single and never
        // calls the repository.
        if (sellerId == 0 || idBanner == "" || platform == "")
            return Single.error(NoParameterFoundException("Not found param"))
        return repository.fetchSellerPageBanner(sellerId, idBanner, platform)
    }
}
