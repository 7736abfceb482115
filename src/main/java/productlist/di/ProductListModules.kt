/*
 * Declares a Koin module that binds the product list feature's types to definition objects; single
 * bindings hand out one shared instance per Koin container, created on first request, while
 * factory bindings build a new instance on every request.
 */
package productlist.di

import analytics.ProductListAnalytics
import br.com.talbetra.productlist.freeshipping.LstFreeShippingContract
import br.com.talbetra.productlist.freeshipping.usecase.CheckIfListProductContainsFreeShipping
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import pellenia.UrlTransformer
import notificationapi.NotificationPresenter
import org.koin.dsl.module
import productlist.ProductItemPresenter
import tracking.NordaLiaTracking

/**
 * Koin module assembling all ProductList feature dependencies.
 */
val productListModule = module {
    single<NotificationPresenter>(definition = RestClientWrapperDefinition)
    single<GetStampConfigUseCase>(definition = StampConfigDefinition)
    single<GetFirstValidStampForTypeUseCase>(definition = FirstValidStampDefinition)
    single<NordaLiaTracking>(definition = ToggleAwareStoreDefinition)
    // A factory, so each screen or caller that asks for a ProductItemPresenter gets its own
    // instance with its own state.
    factory<ProductItemPresenter>(definition = ProductListPresenterDefinition)

    // Free Shipping dependencies
    single<CheckIfListProductContainsFreeShipping>(definition = FreeShippingCheckDefinition)

    // Also a factory, so free-shipping presenters are never shared between requesters.
    factory<LstFreeShippingContract.Presenter>(definition = LstFreeShippingPresenterDefinition)

    // Transformer Presenter
    factory<UrlTransformer>(definition = EmptyPresenterDefinition)

    // Singleton, so every list shares one analytics instance.
    single<ProductListAnalytics>(definition = ShippingAnalyticsDefinition)
}
