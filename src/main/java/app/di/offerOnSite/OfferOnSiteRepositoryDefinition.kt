/*
 * Koin definition that creates the offer-on-site repository around the OfferOnSiteRemoteDataSource
 * that the scope provides.
 */
package app.di.offerOnSite

import br.com.talbetra.offeronsite.datasource.OfferOnSiteRemoteDataSource
import br.com.talbetra.offeronsite.repository.OfferOnSiteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfferOnSiteRepositoryDefinition : Function2<Scope, ParametersHolder, OfferOnSiteRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OfferOnSiteRepositoryImpl {

        // The data source is registered as single, so this receives the shared instance.
        return OfferOnSiteRepositoryImpl(
            p1.get<OfferOnSiteRemoteDataSource>()
        )
    }
}
