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
    single<NotificationPresenter> { NotificationPresenterImpl(retrofit = get()) }
    single<GetStampConfigUseCase> { GetStampConfigUseCaseImpl(get()) }
    single<GetFirstValidStampForTypeUseCase> { GetFirstValidStampForTypeUseCaseImpl() }
    single<NordaLiaTracking> { NordaLiaTrackingImpl(analytics = get(), toggle = get()) }
    // Factory, so each injection gets a new presenter. The singles above are shared by all of
    // them.
    factory<ProductItemPresenter> {
        ProductListPresenter(
            notificationPresent = get(),
            stampConfigUseCase = get(),
            firstValidStampForTypeUseCase = get(),
            nordaLiaTracking = get()
        )
    }

    // Free Shipping dependencies
    single<CheckIfListProductContainsFreeShipping> { CheckIfListProductContainsFreeShippingUseCase() }

    // getTimeToCheckFreeShipping is not declared in this module, so another loaded module must
    // provide it or creating this presenter fails.
    factory<LstFreeShippingContract.Presenter> {
        LstFreeShippingPresenter(
            checkIfListProductContainsFreeShipping = get(),
            getTimeToCheckFreeShipping = get()
        )
    }

    // Transformer Presenter
    factory<UrlTransformer> { EmptyPresenter() }

    // Singleton, so every list shares one analytics instance and its tracker.
    single<ProductListAnalytics> { ShippingProductListAnalytics(tracker = get()) }
}
