/*
 * Declares the contract for fetching the affiliate NetPro data as a domain model.
 */
package br.com.talbetra.remotedatasource.affiliate

import br.com.talbetra.model.domain.affiliate.NetProDomain

interface AffiliateRemoteDataSource {
    suspend fun getNetPro(): NetProDomain
}
