/*
 * Pairs a view and a presenter for a product's last question: the view hands the presenter the
 * domain detail, and the view offers callbacks to show one question model or hide itself.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view

import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model.QuestionsModel
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

interface LastQuestionContract {

    interface View {
        fun handlerLastQuestion(question: QuestionsModel)
        fun hideLastQuestion()
    }

    interface Presenter {
        fun getLastQuestion(qaDomain: QuestionsDetailDomain)
    }
}
