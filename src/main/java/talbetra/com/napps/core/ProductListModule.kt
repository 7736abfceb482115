/*
 * Registers the product list feature's Koin definitions into a given module when this object is
 * invoked as a function. Factories build a new instance on each request, while singles share one
 * instance per container. The presenters get their collaborators resolved by type from the same
 * graph, so every type their constructors need must be registered somewhere in it.
 */
package talbetra.com.napps.core

import app.analytics.appsflyer.AppsFlyerProductListAnalytics
import br.com.talbetra.productlist.repository.ProductLstRepository
import br.com.talbetra.productlist.usecase.GetProductLstUseCase
import pellenia.ProductListView
import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase
import talbetra.com.napps.lst.ProductListPresenter
import talbetra.com.napps.lst.analytics.MicroconversionAnalytics
import talbetra.com.napps.lst.analytics.firebaseanalytics.ProductListFirebaseAnalytics
import talbetra.com.napps.lst.fulfillment.FulfillmentPresenter
import org.koin.core.module.Module
import productlist.analytics.ProductListAnalyticsTracker
import talbetra.com.napps.lst.analytics.appsflyeranalytics.ProductListAppsFlyerAnalytics

object ProductListModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductLstRepository>(definition = ProductLstRepositoryDefinition)
        module.factory<GetProductLstUseCase>(definition = GetProductLstUseCaseDefinition)
        module.single<CreateUrlToFreeShippingUseCase>(definition = CreateUrlToFreeShippingUseCaseDefinition)
        module.factory<MicroconversionAnalytics>(definition = MicroconversionAnalyticsDefinition)
        // The view comes from parameters supplied at injection time and must sit third in the
        // constructor. Every other argument is looked up by its declared parameter type.
        module.factory { (view: ProductListView) ->
            ProductListPresenter(
                get(),
                get(),
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        module.factory {
            FulfillmentPresenter(
                get(), get(), get(), get(), get()
            )
        }
        // Each analytics interface is bound to one shared implementation for the container's
        // lifetime.
        module.single<ProductListFirebaseAnalytics> { ProductListAnalyticsTracker() }
        module.single<ProductListAppsFlyerAnalytics> { AppsFlyerProductListAnalytics() }
    }
}
