/*
 * Builds the offer-on-site remote data source for Koin from the ServicesRetrofit instance
 * registered in the resolving scope.
 */
package app.di.offerOnSite

import br.com.talbetra.offeronsite.datasource.OfferOnSiteRemoteDataSourceImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfferOnSiteRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, OfferOnSiteRemoteDataSourceImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OfferOnSiteRemoteDataSourceImpl {

        // The parameter holder is ignored, and Koin throws if no ServicesRetrofit binding exists.
        return OfferOnSiteRemoteDataSourceImpl(
            p1.get<ServicesRetrofit>()
        )
    }
}
