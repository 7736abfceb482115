/*
 * Sends questions by handing each request to the Retrofit service's askQuestion call.
 */
package br.com.talbetra.questionsanswers.ask.repository

import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.AskQuestionRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class AskQuestionRepositoryImpl(
        private val service: ServicesRetrofit
) : AskQuestionRepository {

    /**
     * The service's Completable is returned as is, so its completion and errors reach subscribers
     * unchanged.
     */
    override fun sendQuestion(request: AskQuestionRequest): Completable = service.askQuestion(request)
}
