/*
 * Saves the on-site "already animated" flag through the repository, off the caller's thread, in a
 * new coroutine on the given dispatcher.
 */
package br.com.talbetra.domain.onsite

import br.com.talbetra.repository.onsite.OnSiteRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetOnSiteAlreadyAnimatedUseCaseImpl(
    private val onSiteRepository: OnSiteRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SetOnSiteAlreadyAnimatedUseCase {
    override fun invoke(alreadyAnimated: Boolean) {
        // Fire-and-forget: no Job is kept, so the write cannot be cancelled and the caller gets no
        // completion or error signal.
        CoroutineScope(dispatcher).launch {
            onSiteRepository.setOnSiteAlreadyAnimated(hasAnimated = alreadyAnimated)
        }
    }

}
