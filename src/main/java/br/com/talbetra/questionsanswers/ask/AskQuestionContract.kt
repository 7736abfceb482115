/*
 * Defines the contract between the ask-question screen and its presenter. The presenter handles
 * user actions and changes the screen only through View, which toggles fields, progress, inputs,
 * feedback and analytics.
 */
package br.com.talbetra.questionsanswers.ask

import br.com.talbetra.questionsanswers.ask.model.QuestionToAsk

interface AskQuestionContract {

    interface View {
        fun showEmailField()
        fun showQuestionError()
        fun sendGaSuccess()
        fun showProgress()
        fun hideEmailField()
        fun showQuestionViews()
        fun hideProgress()
        fun showSendQuestionError()
        fun disableInputs()
        fun enableInputs()
        fun hideQuestionForm()
        fun showEmailError()
        fun hideFeedback()
        fun showSendQuestionSuccess()
        /**
         * Receives the presenter's failure codes joined by underscores, for example
         * email_invalido_pergunta_invalida.
         */
        fun sendGaError(errorConcatenated: String)
        fun clearQuestionField()
    }

    interface Presenter {
        fun sendQuestion(questionToAsk: QuestionToAsk)
        fun makeNewQuestion()
        fun unbind()
        fun retrySendQuestion()
        fun setupForEmail(email: String)
    }
}
