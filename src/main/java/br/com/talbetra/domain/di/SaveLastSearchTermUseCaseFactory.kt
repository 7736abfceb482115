/*
 * Builds SaveLastSearchTermUseCaseImpl with a repository resolved by type from the Koin scope it
 * runs in.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.domain.search.SaveLastSearchTermUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.saveLastSearchTermUseCase(): SaveLastSearchTermUseCase =
    SaveLastSearchTermUseCaseImpl(repository = get())
