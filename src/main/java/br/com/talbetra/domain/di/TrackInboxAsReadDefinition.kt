/*
 * Provides TrackInboxAsReadUseCaseImpl wired to the MessageCenterRepository resolved from the
 * scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.TrackInboxAsReadUseCase
import br.com.talbetra.domain.messagecenter.TrackInboxAsReadUseCaseImpl
import br.com.talbetra.repository.messagecenter.MessageCenterRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters holder is given a name but never read, so passing parameters when injecting
 * changes nothing.
 */
internal val TrackInboxAsReadDefinition: (Scope, ParametersHolder) -> TrackInboxAsReadUseCase = { scope: Scope, paramsHolder: ParametersHolder ->
    TrackInboxAsReadUseCaseImpl(scope.get<MessageCenterRepository>())
}
