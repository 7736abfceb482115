/*
 * Gathers the container bindings for product resolution, product-detail presenters, analytics and
 * query parsing into one Koin module. Each entry maps an interface type to a definition's invoke,
 * and get() calls elsewhere resolve by that interface type. single entries are built on first
 * request and then shared. factory entries build a new object on every request, which lets each
 * presenter receive its own view through the parameters.
 */
package app.koin3

import app.analytics.productdetail.ProductDetailAnalytics
import app.pdp.installments.InstallmentsPresenter
import app.pdp.listeners.ProductInteraction
import org.koin.core.module.Module
import org.koin.dsl.module
import app.pdp.price.SkuPriceListener
import product.resolve.ImageUrlResolver
import product.resolve.ParentFinder
import product.resolve.ProductFilter
import product.resolve.SkuFinder
import product.resolve.SkuPathResolver
import product.resolve.StringTransform
import app.shipping.ShippingContract
import app.nordalia.NordaLiaTracking
import app.query.QueryValueExtractor
import app.query.QueryValueExtractorImpl

object ModuleDeclarations {

    @JvmField
    val module: Module = module {
        single<SkuPathResolver>(definition = WebsiteUrlDefinition.INSTANCE)

        single<ImageUrlResolver>(definition = StaticUrlDefinition.INSTANCE)

        single<ParentFinder>(definition = PlainServiceDefinition.INSTANCE)

        single<SkuFinder>(definition = PlainServiceFactoryDefinition.INSTANCE)

        single<ProductFilter>(definition = BasicServiceDefinition.INSTANCE)

        single<StringTransform>(definition = BasicServiceFactoryDefinition.INSTANCE)

        //Presenters without singleton instance
        factory<ShippingContract>(definition = ShippingPostalCodeDefinition.INSTANCE)

        // The definition returns ProductDetailPresenter but binds it only as ProductInteraction.
        // Callers must ask for the interface and pass the parameter that the definition reads.
        factory<ProductInteraction>(definition = OnSiteDefinition.INSTANCE)

        factory<SkuPriceListener>(definition = PaymentPromoDefinition.INSTANCE)

        factory<InstallmentsPresenter>(definition = ParamsFactoryDefinition.INSTANCE)

        factory<NordaLiaTracking>(definition = ToggleAwareFactoryDefinition.INSTANCE)

        // Analytics is a single, so its use cases are resolved once and the same object is reused
        // by every caller.
        single<ProductDetailAnalytics>(definition = AnalyticsUseCasesDefinition.INSTANCE)

        // Declared with an inline lambda instead of a definition object. It takes no dependencies,
        // so a single instance serves the whole container.
        single<QueryValueExtractor> { QueryValueExtractorImpl() }
    }
}
