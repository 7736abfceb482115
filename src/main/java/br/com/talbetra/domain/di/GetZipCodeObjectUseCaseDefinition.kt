/*
 * Supplies Koin with a GetZipCodeObjectUseCase backed by the PostalCodeRepository that the calling
 * scope resolves.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCaseImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetZipCodeObjectUseCaseDefinition : (Scope, ParametersHolder) -> GetZipCodeObjectUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetZipCodeObjectUseCase {
        // Koin throws here at call time if no PostalCodeRepository is registered, and the
        // parameters are not consulted.
        return GetZipCodeObjectUseCaseImpl(scope.get<PostalCodeRepository>())
    }
}
