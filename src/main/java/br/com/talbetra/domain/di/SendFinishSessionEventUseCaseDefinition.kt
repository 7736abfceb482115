/*
 * Stateless Kotlin object acting as a Koin factory function that builds a
 * SendFinishSessionEventUseCaseImpl from the BelvaRelRepository found in the supplied scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendFinishSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendFinishSessionEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendFinishSessionEventUseCaseDefinition : (Scope, ParametersHolder) -> SendFinishSessionEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendFinishSessionEventUseCase {
        // Each invoke constructs a separate use case object, and any parameters given at injection
        // are dropped.
        return SendFinishSessionEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
