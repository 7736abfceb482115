/*
 * Declares a suspending read of the affiliate record, whose result may be null.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain

interface GetAffiliateUseCase {
    suspend fun execute(): AffiliateDomain?
}
