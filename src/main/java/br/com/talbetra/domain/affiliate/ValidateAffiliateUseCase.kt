/*
 * Declares an expiry check on the stored affiliate, answered through a callback.
 */
package br.com.talbetra.domain.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain

interface ValidateAffiliateUseCase {
    operator fun invoke(expirationDays: Int, callback: (AffiliateDomain) -> Unit)
}
