package br.com.talbetra.domain.messagecenter

import br.com.talbetra.repository.messagecenter.MessageCenterRepository

internal class GetUnreadMessagesCountUseCaseImpl(
    private val repository: MessageCenterRepository
) : GetUnreadMessagesCountUseCase {
    /**
     * Reads the repository on each call, so the count isn't cached.
     */
    override operator fun invoke(): Int = repository.getUnreadMessagesCount()
}
