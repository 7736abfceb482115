/*
 * Loads the on-site configuration on a background dispatcher and hands it to a caller-supplied
 * callback. Each invoke starts a new coroutine and keeps only its Job, so unbind cancels just the
 * most recent load.
 */
package br.com.talbetra.domain.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.repository.onsite.OnSiteRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GetOnSiteConfigUseCaseImpl(
    private val onSiteRepository: OnSiteRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetOnSiteConfigUseCase {
    /**
     * Overwritten on every invoke; earlier jobs are no longer reachable from here.
     */
    private var job: Job? = null
    override fun invoke(callback: OnSiteConfigDomain?.() -> Unit) {
        // The callback gets a possibly null config as its receiver and runs on the dispatcher
        // thread, IO by default.
        this.job = CoroutineScope(dispatcher).launch {
            onSiteRepository.getOnSiteConfig().run(callback)
        }
    }

    override fun unbind() {
        this.job?.cancel()
    }
}
