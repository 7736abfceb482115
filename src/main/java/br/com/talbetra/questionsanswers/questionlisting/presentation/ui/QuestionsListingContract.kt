/*
 * Pairs a view and a presenter for listing questions: the presenter is given a
 * QuestionsDetailDomain, and the view receives QuestionsModel items.
 */
package br.com.talbetra.questionsanswers.questionlisting.presentation.ui

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model.QuestionsModel

interface QuestionsListingContract {
    interface View {
        fun handlerListing(questions: List<QuestionsModel>)
    }

    interface Presenter {
        fun getQuestionsList(domain: QuestionsDetailDomain)
    }
}
