/*
 * Builds FetchNotificationMessagesUseCaseImpl; its repository is resolved by type, so this fails
 * if no matching definition is loaded.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.messagecenter.FetchNotificationMessagesUseCase
import br.com.talbetra.domain.messagecenter.FetchNotificationMessagesUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.fetchNotificationMessagesUseCase(): FetchNotificationMessagesUseCase =
    FetchNotificationMessagesUseCaseImpl(
        repository = get()
    )
