/*
 * Builds the use case that saves product analytics events for Koin, giving it the
 * ProductListFirebaseAnalyticsRepository from the scope, the same repository type that the
 * event-list definition resolves.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.firebaseanalytics.SaveProductFirebaseAnalyticsEventUseCase
import br.com.talbetra.domain.firebaseanalytics.SaveProductFirebaseAnalyticsEventUseCaseImpl
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SaveProductFirebaseAnalyticsEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveProductFirebaseAnalyticsEventUseCase> {
    /**
     * A missing binding makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SaveProductFirebaseAnalyticsEventUseCaseImpl(
            scope.get<ProductListFirebaseAnalyticsRepository>()
        )
}
