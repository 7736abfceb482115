/*
 * Koin module that registers the seller page's use cases and presenter, handing each construction
 * to a definition object.
 */
package app.seller

import br.com.talbetra.sellerpage.usecase.ClearSellerMemoryDataSourceUseCase
import br.com.talbetra.sellerpage.usecase.IsCanStampQualityUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object SellerModule {

    private object SellerModuleDefinition : Function1<Module, Unit> {
        override fun invoke(p1: Module) {
            // Both use cases are singletons, so every injection shares one instance.
            p1.single<IsCanStampQualityUseCase> {
                IsCanStampQualityDefinition(
                    this,
                    it
                )
            }
            p1.single<ClearSellerMemoryDataSourceUseCase> {
                ClearSellerMemoryDataSourceDefinition(
                    this,
                    it
                )
            }
            // A factory builds a new presenter on each request, bound to the view passed as a
            // parameter.
            p1.factory {
                SellerDefinition(
                    this,
                    it
                )
            }
        }
    }

    val module = module(moduleDeclaration = SellerModuleDefinition)
}
