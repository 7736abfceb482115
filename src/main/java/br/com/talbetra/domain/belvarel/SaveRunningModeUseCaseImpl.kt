/*
 * Stores a running mode in the background, so callers do not need to be inside a coroutine.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.RunningMode
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveRunningModeUseCaseImpl(
    private val belvaRelRepository: BelvaRelRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): SaveRunningModeUseCase {
    override fun invoke(runningMode: RunningMode) {
        // Each call creates a new scope that is never kept. The save cannot be cancelled, invoke
        // returns before it finishes, and any failure stays inside that scope instead of reaching
        // the caller.
        CoroutineScope(dispatcher).launch {
            belvaRelRepository.saveRunningMode(runningMode)
        }
    }
}
