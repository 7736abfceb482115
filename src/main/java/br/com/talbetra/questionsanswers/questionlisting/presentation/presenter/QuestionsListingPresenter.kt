/*
 * Turns question data into the listing model and hands its questions to the view in one call.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.presenter

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.QuestionsListingContract
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model.toModel

class QuestionsListingPresenter(private val view: QuestionsListingContract.View) :
    QuestionsListingContract.Presenter {

    override fun getQuestionsList(qa: QuestionsDetailDomain) {

        val model = qa.toModel()
        // Sorts descending on answerCreatedAt; sortedByDescending is stable, so entries with equal
        // keys keep their prior order.
        view.handlerListing(model.questions.sortedByDescending { it.answerCreatedAt })
    }
}
