/*
 * Creates the request-credentials use case as a Koin definition, injecting the
 * RequestCredentialsRepository looked up in the provided scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCaseImpl
import br.com.talbetra.repository.requestcredentials.RequestCredentialsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetRequestCredentialsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetRequestCredentialsUseCase> {

    /**
     * The inferred return type is the Impl class, so code holding this object directly gets the
     * concrete type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetRequestCredentialsUseCaseImpl(
            scope.get<RequestCredentialsRepository>()
        )
}
