/*
 * Koin definition building UpdatePostalCodeUseCaseImpl on the UserRepository from the scope, so
 * this postal-code use case depends on the user repository rather than PostalCodeRepository.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCase
import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCaseImpl
import br.com.talbetra.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePostalCodeUseCaseDefinition : (Scope, ParametersHolder) -> UpdatePostalCodeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdatePostalCodeUseCase {
        return UpdatePostalCodeUseCaseImpl(scope.get<UserRepository>())
    }
}
