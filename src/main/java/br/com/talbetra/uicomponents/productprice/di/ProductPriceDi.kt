/*
 * Registers the product price dependencies with Koin: one shared promo use case, and a fresh
 * presenter for each request, built around the caller's view.
 */
package br.com.talbetra.uicomponents.productprice.di

import br.com.talbetra.uicomponents.productprice.ProductPriceContract
import br.com.talbetra.uicomponents.productprice.ProductPricePresenter
import br.com.talbetra.uicomponents.productprice.usecase.GetPaymentMethodPromoUseCase
import br.com.talbetra.uicomponents.productprice.usecase.GetPaymentMethodPromoUseCaseImpl
import org.koin.dsl.module

val productPriceDi = module {
    single { GetPaymentMethodPromoUseCaseImpl() as GetPaymentMethodPromoUseCase }

    // The view has to be supplied as a resolution parameter, and get() fills in the shared use
    // case.
    factory { (view: ProductPriceContract.View) ->
        ProductPricePresenter(view, get()) as ProductPriceContract.Presenter
    }
}
