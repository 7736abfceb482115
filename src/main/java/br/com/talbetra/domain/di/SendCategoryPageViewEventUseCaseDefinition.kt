package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SendCategoryPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCategoryPageViewEventUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendCategoryPageViewEventUseCaseDefinition : (Scope, ParametersHolder) -> SendCategoryPageViewEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendCategoryPageViewEventUseCase {
        // The repository is looked up in the scope passed in, so scoped registrations of
        // BelvaRelRepository take effect here.
        return SendCategoryPageViewEventUseCaseImpl(scope.get<BelvaRelRepository>())
    }
}
