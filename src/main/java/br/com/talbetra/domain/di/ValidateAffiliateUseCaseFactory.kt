/*
 * Builds ValidateAffiliateUseCaseImpl and passes it the affiliate repository that Koin resolves
 * from the calling scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.validateAffiliateUseCase(): ValidateAffiliateUseCase =
    ValidateAffiliateUseCaseImpl(affiliateRepository = get())
