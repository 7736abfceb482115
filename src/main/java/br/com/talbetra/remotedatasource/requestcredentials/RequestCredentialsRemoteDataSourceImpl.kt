/*
 * Supplies request credentials by delegating directly to the Retrofit service and returning its
 * Single unchanged, with no mapping or error handling added here.
 */
package br.com.talbetra.remotedatasource.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

class RequestCredentialsRemoteDataSourceImpl(
    private val service: ServicesRetrofit
) : RequestCredentialsRemoteDataSource {
    override fun getRequestCredentials(): Single<RequestCredentialsResponse> = service.getRequestCredentials()
}
