/*
 * Declares an internal use case that marks a notification as read and takes a callback.
 */
package br.com.talbetra.domain.messagecenter

internal interface SetNotificationAsReadUseCase {
    operator fun invoke(notificationId: String, callback: () -> Unit)
}
