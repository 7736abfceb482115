/*
 * Pairs a presenter that receives question details with the view it drives, which either shows the
 * last question with clickable parts or hides that section.
 */
package br.com.talbetra.questionsanswers

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

interface QuestionsAnswersModuleContract {
    interface Presenter {
        fun handlerQuestionsAnswers(questionsDetail: QuestionsDetailDomain)
    }

    interface View {
        fun setClickableComponents()
        fun bindLastQuestion(questionsDetail: QuestionsDetailDomain)
        fun hideLastQuestionComponent()
    }
}
