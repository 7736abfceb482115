/*
 * Koin definition object producing a SendShowcaseViewEventUseCaseImpl tied to the
 * BelvaRelRepository that the given scope resolves, with injection parameters unused.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendShowcaseViewEventUseCaseDefinition : (Scope, ParametersHolder) -> SendShowcaseViewEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendShowcaseViewEventUseCase {
        return SendShowcaseViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
