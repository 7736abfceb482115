/*
 * Koin definition that wires LoginUseCaseImpl to the LoginRepository found in the scope; the
 * parameters holder passed in is never read.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.login.LoginUseCase
import br.com.talbetra.domain.login.LoginUseCaseImpl
import br.com.talbetra.repository.login.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseDefinition : (Scope, ParametersHolder) -> LoginUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LoginUseCaseImpl(scope.get<LoginRepository>())
}
