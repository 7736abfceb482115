/*
 * Defines sending a question to ask, which completes with no value.
 */
package br.com.talbetra.questionsanswers.ask.usecase

import br.com.talbetra.questionsanswers.ask.model.QuestionToAsk
import io.reactivex.Completable

internal interface SendQuestionUseCase {
    fun execute( questionToAsk: QuestionToAsk): Completable
}
