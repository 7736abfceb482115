/*
 * Declares suspend operations to read, save and delete the stored affiliate, and to read and save
 * NetPro data; both reads may return null.
 */
package talbetra.com.napps.localdatasource.affiliate

import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain

interface AffiliateLocalDataSource {
    suspend fun getAffiliate(): AffiliateDomain?
    suspend fun saveAffiliate(user: AffiliateDomain)
    suspend fun deleteAffiliate()
    suspend fun getNetPro(): NetProDomain?
    suspend fun saveNetPro(netPro: NetProDomain)
}
