/*
 * Declares an internal use case that returns the unread message count.
 */
package br.com.talbetra.domain.messagecenter

internal interface GetUnreadMessagesCountUseCase {
    operator fun invoke(): Int
}
