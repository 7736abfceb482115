/*
 * Creates the forgot-password code use case as a Koin definition, resolving its repository from
 * the scope each time invoke runs.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCaseImpl
import br.com.talbetra.repository.forgotpassword.ForgotPasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCodeForgotPasswordUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetCodeForgotPasswordUseCase> {
    /**
     * The expression body infers the Impl class as the return type, narrowing the interface type
     * that Function2 declares.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetCodeForgotPasswordUseCaseImpl(
            scope.get<ForgotPasswordRepository>(),
        )
}
