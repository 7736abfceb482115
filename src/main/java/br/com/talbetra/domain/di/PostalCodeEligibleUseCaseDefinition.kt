/*
 * Wires PostalCodeEligibleUseCaseImpl with two dependencies resolved from the same Koin scope, the
 * PostalCodeRepository and the SanitizePostalCodeUseCase, so both must be resolvable there
 * whenever this definition runs.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCase
import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCaseImpl
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton definition for [PostalCodeEligibleUseCase].
 */
internal object PostalCodeEligibleUseCaseDefinition : (Scope, ParametersHolder) -> PostalCodeEligibleUseCase {
    /**
     * Arguments follow the constructor order, repository first and sanitizer second; a new
     * constructor parameter needs a matching scope.get here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PostalCodeEligibleUseCaseImpl(
        scope.get<PostalCodeRepository>(),
        scope.get<SanitizePostalCodeUseCase>()
    )
}
