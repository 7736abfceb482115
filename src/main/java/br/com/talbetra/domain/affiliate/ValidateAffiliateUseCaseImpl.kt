/*
 * Loads the stored affiliate on a background coroutine and passes it to the callback if it is
 * still within the expiry window. If it has expired, the record is deleted and the callback gets
 * an empty affiliate instead.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.repository.affiliate.AffiliateRepository
import br.com.talbetra.util.isNotExpired
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidateAffiliateUseCaseImpl(
    private val affiliateRepository: AffiliateRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
): ValidateAffiliateUseCase {
    override operator fun invoke(expirationDays: Int, callback: (AffiliateDomain) -> Unit) {
        // The callback therefore runs on the dispatcher's thread, not the caller's.
        CoroutineScope(dispatcher).launch {
            // Read before the repository call, so age is measured from when validation began.
            val timeToSave = System.currentTimeMillis()

            val affiliate = affiliateRepository.getAffiliate()

            affiliate?.let {
                if (it.savedTime.isNotExpired(expirationDays, timeToSave)) {
                    callback(it)
                } else {
                    affiliateRepository.deleteAffiliate()
                    callback(AffiliateDomain())
                }
            } ?: run {
                // A missing record also yields a default AffiliateDomain, so callers see the same
                // result for missing and expired records.
                callback(AffiliateDomain())
            }
        }
    }
}
