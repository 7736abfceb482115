/*
 * Declares suspend operations to read, save and delete the stored affiliate, and to obtain its
 * NetPro data.
 */
package br.com.talbetra.repository.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain

interface AffiliateRepository {
    suspend fun deleteAffiliate()
    suspend fun getAffiliate(): AffiliateDomain?
    suspend fun getNetPro(): NetProDomain?
    suspend fun saveAffiliate(domain: AffiliateDomain)
}
