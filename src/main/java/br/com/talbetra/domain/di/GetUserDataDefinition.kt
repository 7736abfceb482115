/*
 * Wires GetUserDataUseCaseImpl to the UserRepository resolved from the Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.GetUserDataUseCase
import br.com.talbetra.domain.messagecenter.GetUserDataUseCaseImpl
import br.com.talbetra.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The holder is named, but nothing is read from it, so the result depends only on the scope.
 */
internal val GetUserDataDefinition: (Scope, ParametersHolder) -> GetUserDataUseCase = { scope: Scope, paramsHolder: ParametersHolder ->
    GetUserDataUseCaseImpl(scope.get<UserRepository>())
}
