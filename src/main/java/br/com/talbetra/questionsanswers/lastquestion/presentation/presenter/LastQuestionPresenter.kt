/*
 * Shows the most recently answered question from the domain data, or hides the last-question view
 * when there are none.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.presenter

import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model.toModelLastQuestion
import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view.LastQuestionContract
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

internal class LastQuestionPresenter(private val view: LastQuestionContract.View) :
    LastQuestionContract.Presenter {

    override fun getLastQuestion(qa: QuestionsDetailDomain) {

        // Descending answerCreatedAt order puts the newest answer first, and the stable sort keeps
        // ties in their original order.
        val orderedQA =
            qa.toModelLastQuestion().questions.sortedByDescending { it.answerCreatedAt }

        if (orderedQA.isNotEmpty()) {
            return view.handlerLastQuestion(orderedQA.first())
        }

        view.hideLastQuestion()

    }

}
