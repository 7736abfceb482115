/*
 * Builds the unread-count use case from the MessageCenterRepository in the scope, as the delete,
 * mark-as-read and inbox-tracking definitions do.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCase
import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCaseImpl
import br.com.talbetra.repository.messagecenter.MessageCenterRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the implementation typed as the interface, so callers depend only on
 * GetUnreadMessagesCountUseCase.
 */
internal val GetUnreadMessagesCountDefinition: (Scope, ParametersHolder) -> GetUnreadMessagesCountUseCase = { scope: Scope, _: ParametersHolder ->
    GetUnreadMessagesCountUseCaseImpl(scope.get<MessageCenterRepository>())
}
