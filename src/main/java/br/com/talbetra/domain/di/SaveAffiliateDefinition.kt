/*
 * Provides SaveAffiliateUseCaseImpl with the AffiliateRepository taken from the scope, ignoring
 * any injection parameters.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.SaveAffiliateUseCase
import br.com.talbetra.domain.affiliate.SaveAffiliateUseCaseImpl
import br.com.talbetra.repository.affiliate.AffiliateRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is looked up inside the lambda, so it is resolved only when Koin runs this
 * definition.
 */
internal val SaveAffiliateDefinition: (Scope, ParametersHolder) -> SaveAffiliateUseCase = { scope: Scope, _: ParametersHolder ->
    SaveAffiliateUseCaseImpl(scope.get<AffiliateRepository>())
}
