/*
 * Koin definitions for the seller page banner; both are factories, so every lookup builds a new
 * instance.
 */
package br.com.talbetra.banner.presentations.di

import br.com.talbetra.banner.domain.SellerPageBannerUseCase
import br.com.talbetra.banner.domain.SellerPageBannerUseCaseImpl
import br.com.talbetra.banner.presentations.presenter.SellerPageBannerPresenter
import br.com.talbetra.banner.presentations.view.SellerPageBannerView
import br.com.talbetra.sellerpage.data.SellerPageRepository
import org.koin.dsl.module

val sellerPageBannerModule = module {
    factory<SellerPageBannerUseCase> {
        SellerPageBannerUseCaseImpl(
            get<SellerPageRepository>()
        )
    }

    // Callers must pass the view as a parameter when resolving; the remaining two constructor
    // arguments are resolved by type from the container.
    factory<SellerPageBannerPresenter> { (view: SellerPageBannerView) ->
        SellerPageBannerPresenter(
            view,
            get(),
            get()
        )
    }

}
