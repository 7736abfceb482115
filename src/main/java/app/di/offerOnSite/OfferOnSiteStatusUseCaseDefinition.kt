/*
 * Koin definition that wraps the registered OfferOnSiteRepository in the status use case
 * implementation and does not read call-time parameters.
 */
package app.di.offerOnSite

import br.com.talbetra.offeronsite.repository.OfferOnSiteRepository
import br.com.talbetra.offeronsite.usecase.GetOfferOnSiteStatusUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfferOnSiteStatusUseCaseDefinition : Function2<Scope, ParametersHolder, GetOfferOnSiteStatusUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetOfferOnSiteStatusUseCaseImpl {

        // Resolving the repository here also triggers the repository and data source definitions
        // when they are first used.
        return GetOfferOnSiteStatusUseCaseImpl(
            p1.get<OfferOnSiteRepository>()
        )
    }
}
