/*
 * Supplies Koin with a DeleteNotificationUseCase backed by the MessageCenterRepository found in
 * the given scope, ignoring parameters.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.DeleteNotificationUseCase
import br.com.talbetra.domain.messagecenter.DeleteNotificationUseCaseImpl
import br.com.talbetra.repository.messagecenter.MessageCenterRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If no MessageCenterRepository is registered, scope.get throws and the use case is never built.
 */
internal val DeleteNotificationDefinition: (Scope, ParametersHolder) -> DeleteNotificationUseCase = { scope: Scope, _: ParametersHolder ->
    DeleteNotificationUseCaseImpl(scope.get<MessageCenterRepository>())
}
