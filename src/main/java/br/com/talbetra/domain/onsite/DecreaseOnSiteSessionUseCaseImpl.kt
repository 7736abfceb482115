/*
 * Forwards each call to the repository's decreaseSession on the caller's coroutine, with no extra
 * logic.
 */
package br.com.talbetra.domain.onsite

import br.com.talbetra.repository.onsite.OnSiteRepository

class DecreaseOnSiteSessionUseCaseImpl(
    private val onSiteRepository: OnSiteRepository
) : DecreaseOnSiteSessionUseCase {

    override suspend fun invoke() {
        onSiteRepository.decreaseSession()
    }
}
