/*
 * Maps a question to ask into a network request and hands it to the repository, returning the
 * repository's Completable unchanged. The mapping runs as soon as execute is called, before anyone
 * subscribes.
 */
package br.com.talbetra.questionsanswers.ask.usecase

import br.com.talbetra.questionsanswers.ask.model.QuestionToAsk
import br.com.talbetra.questionsanswers.ask.repository.AskQuestionRepository
import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.AskQuestionRequest
import talbetra.com.napps.network.api.model.request.AskQuestionRequest.AskQuestionProductRequest

internal class SendQuestionUseCaseImpl(
    private val repository: AskQuestionRepository
) : SendQuestionUseCase {
    /**
     * Product fields go into the nested product object, with the sku sent as its code.
     */
    private fun toRequest(ask: QuestionToAsk) = AskQuestionRequest(
        createdBy = ask.email,
        question = ask.question,
        product = AskQuestionProductRequest(
            code = ask.productSku,
            imageUrl = ask.productImageUrl,
            name = ask.productName,
            type = ask.productType,
            url = ask.productUrl
        )
    )

    /**
     * The email becomes the request's createdBy; the other fields pass through unchanged.
     */
    override fun execute(questionToAsk: QuestionToAsk): Completable =
        repository.sendQuestion(toRequest(questionToAsk))
}
