/*
 * Declares the contract for fetching request credentials as a single RxJava value.
 */
package br.com.talbetra.remotedatasource.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import io.reactivex.Single

interface RequestCredentialsRemoteDataSource {
    fun getRequestCredentials(): Single<RequestCredentialsResponse>
}
