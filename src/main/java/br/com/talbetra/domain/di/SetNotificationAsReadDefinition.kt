/*
 * Supplies SetNotificationAsReadUseCase backed by the scope's MessageCenterRepository; injection
 * parameters are ignored.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.SetNotificationAsReadUseCase
import br.com.talbetra.domain.messagecenter.SetNotificationAsReadUseCaseImpl
import br.com.talbetra.repository.messagecenter.MessageCenterRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the same repository type as the delete, unread-count and inbox definitions, so all of
 * them act on whatever that binding provides.
 */
internal val SetNotificationAsReadDefinition: (Scope, ParametersHolder) -> SetNotificationAsReadUseCase = { scope: Scope, _: ParametersHolder ->
    SetNotificationAsReadUseCaseImpl(scope.get<MessageCenterRepository>())
}
