/*
 * Saves an affiliate on a new background coroutine after stamping it with the current time, so the
 * call returns before the write runs or finishes.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.repository.affiliate.AffiliateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAffiliateUseCaseImpl(
    val repository: AffiliateRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SaveAffiliateUseCase {
    override fun execute(affiliateDomain: AffiliateDomain) {
        CoroutineScope(dispatcher).launch {
            // This changes the caller's own object, and the stamp is what the validation use case
            // later checks against its expiry window.
            affiliateDomain.savedTime = System.currentTimeMillis()
            repository.saveAffiliate(affiliateDomain)
        }
    }
}
