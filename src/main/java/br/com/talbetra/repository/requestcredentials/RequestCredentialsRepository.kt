/*
 * Declares one lookup of request credentials, delivered as an RxJava Single.
 */
package br.com.talbetra.repository.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse

import io.reactivex.Single

interface RequestCredentialsRepository {
    fun getRequestCredentials(): Single<RequestCredentialsResponse>
}
