/*
 * Declares an internal use case that tracks a notification as read.
 */
package br.com.talbetra.domain.messagecenter

internal interface TrackInboxAsReadUseCase {
    operator fun invoke(notificationId: String)
}
