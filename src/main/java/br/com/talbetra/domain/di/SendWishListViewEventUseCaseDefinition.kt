package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendWishListViewEventUseCase
import br.com.talbetra.domain.belvarel.SendWishListViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendWishListViewEventUseCaseDefinition:
    (Scope, ParametersHolder) -> SendWishListViewEventUseCase {

    /**
     * A new instance per invoke, built from whatever BelvaRelRepository the given scope
     * resolves; parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendWishListViewEventUseCase {
        return SendWishListViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
