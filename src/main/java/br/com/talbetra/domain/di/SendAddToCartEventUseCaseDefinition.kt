package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only BelvaRelRepository is needed; injection-time parameters are ignored, so callers
 * cannot override the repository this way.
 */
internal object SendAddToCartEventUseCaseDefinition : (Scope, ParametersHolder) -> SendAddToCartEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendAddToCartEventUseCase {
        return SendAddToCartEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
