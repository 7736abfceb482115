/*
 * Implements the affiliate source by calling the service and mapping its reply into NetProDomain.
 */
package br.com.talbetra.remotedatasource.affiliate

import br.com.talbetra.model.domain.affiliate.NetProDomain
import br.com.talbetra.model.domain.affiliate.transformToNetProDomain
import talbetra.com.napps.network.api.service.ServicesRetrofit

class AffiliateRemoteDataSourceImpl(private val service: ServicesRetrofit): AffiliateRemoteDataSource {

    override suspend fun getNetPro(): NetProDomain {
        // Nothing catches errors here, so a failing service call reaches the caller.
        return service.getNetPro().transformToNetProDomain()
    }
}
