/*
 * Implements the affiliate lookup by handing it straight to the repository, so a null result or
 * thrown error passes through unchanged.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.repository.affiliate.AffiliateRepository

class GetAffiliateUseCaseImpl(private val repository: AffiliateRepository) : GetAffiliateUseCase {

    override suspend fun execute(): AffiliateDomain? {
        return repository.getAffiliate()
    }
}
