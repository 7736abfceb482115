/*
 * Chooses from the question count whether the view shows the last question with click targets or
 * hides that section.
 */
package br.com.talbetra.questionsanswers

import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain

internal class QuestionsAnswersModulePresenter(
    private val view: QuestionsAnswersModuleContract.View
) : QuestionsAnswersModuleContract.Presenter {

    override fun handlerQuestionsAnswers(questionsDetail: QuestionsDetailDomain) {
        // A zero or negative total takes the hide branch. Binding runs before the listeners are
        // wired, so clicks attach to a view that already shows the question.
        if (questionsDetail.totalQuestions > 0) {
            view.bindLastQuestion(questionsDetail)
            view.setClickableComponents()
        } else {
            view.hideLastQuestionComponent()
        }
    }
}
