/*
 * Builds CreateUrlToNetsGoUseCaseImpl with no dependencies, so creating it never asks the Koin
 * scope for anything.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.search.CreateUrlToNetsGoUseCase
import br.com.talbetra.domain.search.CreateUrlToNetsGoUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.createUrlToNetsGoUseCase(): CreateUrlToNetsGoUseCase =
    CreateUrlToNetsGoUseCaseImpl()
