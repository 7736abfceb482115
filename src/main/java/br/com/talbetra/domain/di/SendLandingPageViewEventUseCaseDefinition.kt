package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendLandingPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLandingPageViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares BelvaRelRepository with the other Send*Event definitions; resolution fails unless
 * that repository is bound.
 */
object SendLandingPageViewEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, SendLandingPageViewEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SendLandingPageViewEventUseCaseImpl(
            scope.get<BelvaRelRepository>()
        )
}
