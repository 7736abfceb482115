/*
 * Produces the product analytics event-list use case for Koin, handing it the
 * ProductListFirebaseAnalyticsRepository resolved from the scope, the same repository type that
 * the Save definition resolves.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.firebaseanalytics.GetProductFirebaseAnalyticsEventListUseCase
import br.com.talbetra.domain.firebaseanalytics.GetProductFirebaseAnalyticsEventListUseCaseImpl
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetProductFirebaseAnalyticsEventListUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetProductFirebaseAnalyticsEventListUseCase> {
    /**
     * The return type is inferred as the Impl class rather than the interface.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetProductFirebaseAnalyticsEventListUseCaseImpl(
            scope.get<ProductListFirebaseAnalyticsRepository>()
        )
}
