/*
 * Builds GetHomeStructureUseCaseImpl from a home repository and the local store config use case,
 * both resolved from the calling Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.home.GetHomeStructureUseCase
import br.com.talbetra.domain.home.GetHomeStructureUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.getHomeStructureUseCase(): GetHomeStructureUseCase =
    GetHomeStructureUseCaseImpl(
        homeRepository = get(),
        getLocalStoreConfigUseCase = get()
    )
