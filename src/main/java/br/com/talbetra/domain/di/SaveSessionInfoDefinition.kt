package br.com.talbetra.domain.di

import br.com.talbetra.domain.belvarel.SaveSessionInfoUseCase
import br.com.talbetra.domain.belvarel.SaveSessionInfoUseCaseImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes BelvaRelRepository from the scope; the session-info and refresh-session
 * definitions resolve the same type.
 */
internal val SaveSessionInfoDefinition: (Scope, ParametersHolder) -> SaveSessionInfoUseCase = { scope: Scope, _: ParametersHolder ->
    SaveSessionInfoUseCaseImpl(scope.get<BelvaRelRepository>())
}
