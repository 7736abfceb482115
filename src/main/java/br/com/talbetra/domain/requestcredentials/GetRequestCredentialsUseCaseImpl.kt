/*
 * Returns the repository's Single for request credentials without mapping, adding a scheduler or
 * handling errors, so subscribers get its value or error directly.
 */
package br.com.talbetra.domain.requestcredentials

import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import br.com.talbetra.repository.requestcredentials.RequestCredentialsRepository

import io.reactivex.Single

class GetRequestCredentialsUseCaseImpl(private val repository: RequestCredentialsRepository) : GetRequestCredentialsUseCase {

    override operator fun invoke(): Single<RequestCredentialsResponse> {
        return repository.getRequestCredentials()
    }
}
