package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.ValidateNetProRuleUseCase
import br.com.talbetra.domain.affiliate.ValidateNetProRuleUseCaseImpl
import br.com.talbetra.repository.affiliate.AffiliateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ValidateNetProRuleUseCaseImpl for Koin whose only dependency is the AffiliateRepository
 * taken from the calling scope. Unlike the definitions built on BelvaRelRepository, it needs
 * AffiliateRepository to be registered.
 */
internal object ValidateNetProRuleUseCaseDefinition : (Scope, ParametersHolder) -> ValidateNetProRuleUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidateNetProRuleUseCase {
        // The returned object is new on each invoke, and the ParametersHolder has no effect.
        return ValidateNetProRuleUseCaseImpl(scope.get<AffiliateRepository>())
    }
}
