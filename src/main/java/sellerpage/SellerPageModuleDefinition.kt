/*
 * Registers the seller page bindings: one shared SellerPageLocationConfig, while each request gets
 * a new SellerPageLocationSource and SellerPagePresenter from the matching factory objects.
 */
package sellerpage

import org.koin.core.module.Module

internal object SellerPageModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<SellerPageLocationConfig>(definition = RemoteConfigProviderFactory)
        module.factory<SellerPageLocationSource>(definition = BannerPresenterFactory)
        module.factory<SellerPagePresenter>(definition = SellerPagePresenterFactory)
    }
}
