/*
 * Supplies request credentials by returning the remote data source's Single directly, with no
 * caching, retry or error handling, so any failure reaches whoever subscribes.
 */
package br.com.talbetra.repository.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import br.com.talbetra.remotedatasource.requestcredentials.RequestCredentialsRemoteDataSource

import io.reactivex.Single

class RequestCredentialsRepositoryImpl(
    private val requestCredentialsRemoteDataSource: RequestCredentialsRemoteDataSource
) : RequestCredentialsRepository {

    override fun getRequestCredentials(): Single<RequestCredentialsResponse> {
        return requestCredentialsRemoteDataSource.getRequestCredentials()
    }
}
