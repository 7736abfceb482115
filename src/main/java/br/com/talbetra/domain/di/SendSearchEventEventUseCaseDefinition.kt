package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendSearchEventEventUseCase
import br.com.talbetra.domain.belvarel.SendSearchEventEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendSearchEventEventUseCaseDefinition : (Scope, ParametersHolder) -> SendSearchEventEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendSearchEventEventUseCase {
        // Type argument must stay BelvaRelRepository; resolving a different type here
        // would fail or bind the wrong dependency.
        return SendSearchEventEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
