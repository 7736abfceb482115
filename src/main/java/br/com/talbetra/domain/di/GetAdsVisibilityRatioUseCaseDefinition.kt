/*
 * Builds the ads visibility ratio use case for Koin by pulling its AdsTrackingConfigRepository out
 * of the scope handed to the definition.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCaseImpl
import br.com.talbetra.repository.lornerel.AdsTrackingConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAdsVisibilityRatioUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetAdsVisibilityRatioUseCase> {
    /**
     * The return type is declared as the interface here, and scope.get throws when no repository
     * is bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetAdsVisibilityRatioUseCase = GetAdsVisibilityRatioUseCaseImpl(
        scope.get<AdsTrackingConfigRepository>()
    )
}
