/*
 * Declares an invokable, non-suspending source of request credentials exposed as an RxJava Single.
 */
package br.com.talbetra.domain.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse

import io.reactivex.Single

interface GetRequestCredentialsUseCase {

    operator fun invoke(): Single<RequestCredentialsResponse>

}
