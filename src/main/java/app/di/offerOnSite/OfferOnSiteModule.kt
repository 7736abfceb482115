/*
 * Declares the Koin bindings for the offer-on-site feature: the use case, repository and remote
 * data source are singletons, each built from the one below it.
 */
package app.di.offerOnSite

import app.ui.callbacks.Bindable
import br.com.talbetra.offeronsite.datasource.OfferOnSiteRemoteDataSource
import br.com.talbetra.offeronsite.repository.OfferOnSiteRepository
import br.com.talbetra.offeronsite.usecase.GetOfferOnSiteStatusUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val offerOnSiteModule: Module = module {
    // A factory, so every lookup builds a new presenter with its own listener parameter.
    factory<Bindable>(definition = OfferOnSiteViewModelDefinition)
    single<GetOfferOnSiteStatusUseCase>(definition = OfferOnSiteStatusUseCaseDefinition)
    single<OfferOnSiteRepository>(definition = OfferOnSiteRepositoryDefinition)
    single<OfferOnSiteRemoteDataSource>(definition = OfferOnSiteRemoteDataSourceDefinition)
}
