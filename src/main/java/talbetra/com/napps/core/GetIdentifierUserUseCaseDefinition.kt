/*
 * Koin definition function that builds GetIdentifierUserUseCase as a UserIdentifierUseCaseImpl
 * backed by a UserRepository resolved from the same scope.
 */
package talbetra.com.napps.core

import br.com.talbetra.user.UserRepository
import talbetra.com.napps.user.domain.GetIdentifierUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.usecase.UserIdentifierUseCaseImpl

object GetIdentifierUserUseCaseDefinition :
    (Scope, ParametersHolder) -> GetIdentifierUserUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetIdentifierUserUseCase {
        // If no UserRepository is registered, scope.get throws and this use case cannot be
        // resolved.
        return UserIdentifierUseCaseImpl(
            repository = scope.get<UserRepository>()
        )
    }
}
