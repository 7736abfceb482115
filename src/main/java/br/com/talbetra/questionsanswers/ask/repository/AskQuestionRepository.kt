/*
 * Sending a question request yields a Completable, which reports completion or an error but no
 * value.
 */
package br.com.talbetra.questionsanswers.ask.repository

import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.AskQuestionRequest

interface AskQuestionRepository {
    fun sendQuestion(request: AskQuestionRequest): Completable
}
