/*
 * Builds GetAffiliateUseCaseImpl with a repository that Koin resolves from the calling scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.GetAffiliateUseCase
import br.com.talbetra.domain.affiliate.GetAffiliateUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.getAffiliateUseCase(): GetAffiliateUseCase =
    GetAffiliateUseCaseImpl(repository = get())
