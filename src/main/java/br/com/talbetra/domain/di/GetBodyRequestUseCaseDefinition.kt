/*
 * Builds a GetBodyRequestUseCaseImpl for Koin from three lookups in the given scope:
 * UserRepository, Repository and BelvaRelRepository.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.GetBodyRequestUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import br.com.talbetra.user.UserRepository
import talbetra.com.napps.repository.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBodyRequestUseCaseDefinition : (Scope, ParametersHolder) -> GetBodyRequestUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBodyRequestUseCase {
        // The arguments are positional, so their order must match the constructor, and the
        // ParametersHolder is never read.
        return GetBodyRequestUseCaseImpl(
            scope.get<UserRepository>(),
            scope.get<Repository>(),
            scope.get<BelvaRelRepository>()
        )
    }
}
