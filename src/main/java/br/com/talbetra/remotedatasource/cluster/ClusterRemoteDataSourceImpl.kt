/*
 * Forwards the soft login request to the service and returns its Single without mapping.
 */
package br.com.talbetra.remotedatasource.cluster

import talbetra.com.napps.network.api.service.ServicesRetrofit

class ClusterRemoteDataSourceImpl(
    private val service: ServicesRetrofit
): ClusterRemoteDataSource {

    override fun getSoftLogin() = service.getSoftLogin()
}
