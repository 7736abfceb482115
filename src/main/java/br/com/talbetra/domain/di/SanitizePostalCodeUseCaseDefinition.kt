/*
 * Creates the postal-code sanitizing use case for Koin, and because it takes no dependencies,
 * nothing is resolved from the scope and construction cannot fail on a missing binding.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SanitizePostalCodeUseCaseDefinition : Function2<Scope, ParametersHolder, SanitizePostalCodeUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder) = SanitizePostalCodeUseCaseImpl()
}
