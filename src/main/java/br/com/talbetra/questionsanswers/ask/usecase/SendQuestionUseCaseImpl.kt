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
     * Product fields go into the nested sku object, with the product type sent as tipo.
     */
    private fun toRequest(ask: QuestionToAsk) = AskQuestionRequest(
        contactEmail = ask.email,
        question = ask.question,
        sku = AskQuestionProductRequest(
            id = ask.productSku,
            image = ask.productImageUrl,
            name = ask.productName,
            tipo = ask.productType,
            uri = ask.productUrl
        )
    )

    /**
     * Builds a fresh request on each call and returns the repository's Completable as is.
     */
    override fun execute(questionToAsk: QuestionToAsk): Completable =
        repository.sendQuestion(toRequest(questionToAsk))
}
