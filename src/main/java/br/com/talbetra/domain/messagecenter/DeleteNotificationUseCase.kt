/*
 * Declares an internal use case that deletes a notification by its id.
 */
package br.com.talbetra.domain.messagecenter

internal interface DeleteNotificationUseCase {
    operator fun invoke(notificationId : String)
}
