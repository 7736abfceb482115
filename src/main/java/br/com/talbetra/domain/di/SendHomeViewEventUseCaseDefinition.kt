package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendHomeViewEventUseCase
import br.com.talbetra.domain.belvarel.SendHomeViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendHomeViewEventUseCaseDefinition : (Scope, ParametersHolder) -> SendHomeViewEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendHomeViewEventUseCase {
        // Fails with a Koin resolution error if BelvaRelRepository is missing from the
        // scope's graph at call time.
        return SendHomeViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
