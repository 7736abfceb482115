/*
 * Resolves BelvaRelRepository from the scope handed in by Koin and returns a new
 * SendProductDetailViewEventUseCaseImpl built on it.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendProductDetailViewEventUseCase
import br.com.talbetra.domain.belvarel.SendProductDetailViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendProductDetailViewEventUseCaseDefinition : (Scope, ParametersHolder) -> SendProductDetailViewEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendProductDetailViewEventUseCase {
        // Caching follows the module registration, since this call alone returns a new object
        // every time.
        return SendProductDetailViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
