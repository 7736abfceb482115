/*
 * Validates and submits a user's question, driving the screen through the contract view.
 * sendQuestion runs both validators, then either starts the RxJava send or reports the collected
 * error codes. Both send outcomes hide progress, re-enable inputs and replace the form with a
 * feedback message. Subscriptions live in a CompositeDisposable that unbind disposes; after that,
 * results of a running send are dropped and any later send is disposed at once.
 */
package br.com.talbetra.questionsanswers.ask

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.questionsanswers.ask.model.QuestionToAsk
import br.com.talbetra.questionsanswers.ask.usecase.IsQuestionValidUseCase
import br.com.talbetra.questionsanswers.ask.usecase.SendQuestionUseCase
import br.com.talbetra.uicomponents.text.TextUtils
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class AskQuestionPresenter(
        private val view: AskQuestionContract.View,
        private val isQuestionValidUseCase: IsQuestionValidUseCase,
        private val sendQuestionUseCase: SendQuestionUseCase,
        private val schedulerStrategies: SchedulerStrategies
) : AskQuestionContract.Presenter {

    /**
     * The validators fill this list and the failure path empties it after reporting, so it holds
     * only the current call's codes.
     */
    private val gaErrorConcatenated = ArrayList<String>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun sendQuestion(questionToAsk: QuestionToAsk) {
        // The non-short-circuit and runs both validators, so both errors are shown and recorded
        // together. With && an invalid email would skip the question check.
        when (validateEmail(questionToAsk.email) and validateQuestion(questionToAsk.question)) {
            true -> {
                view.sendGaSuccess()
                send(questionToAsk)
            }
            false -> {
                val errorConcatenated = gaErrorConcatenated.joinToString("_")
                gaErrorConcatenated.clear()
                view.sendGaError(errorConcatenated)
            }
        }
    }

    override fun makeNewQuestion() {
        view.clearQuestionField()
        view.hideFeedback()
        view.showQuestionViews()
    }

    override fun unbind() {
        disposables.dispose()
    }

    override fun retrySendQuestion() {
        view.hideFeedback()
        view.showQuestionViews()
    }

    private fun questionError() {
        view.hideProgress()
        view.enableInputs()
        view.hideQuestionForm()
        view.showSendQuestionError()
    }

    /**
     * Internal so that ActionDispatcher kind 0 can call it directly.
     */
    internal fun questionSuccess() {
        view.hideProgress()
        view.enableInputs()
        view.hideQuestionForm()
        view.showSendQuestionSuccess()
    }

    /**
     * A valid email hides the email field; any other value shows it so the user can enter one.
     */
    override fun setupForEmail(email: String) {
        when {
            TextUtils.isValidEmailAddress(email) -> view.hideEmailField()
            else -> view.showEmailField()
        }
    }

    private fun send(question: QuestionToAsk) {
        // Both questionSuccess and questionError undo these two steps once the send ends.
        view.showProgress()
        view.disableInputs()
        disposables.add(
                sendQuestionUseCase.execute(question)
                        .compose { schedulerStrategies.applyScheduler(it) }
                        .subscribe({
                            questionSuccess()
                        }, {
                            // Only the message is logged; the user sees the generic send error.
                            Timber.e("Error sending question : %s", it.localizedMessage)
                            questionError()
                        })
        )
    }

    private fun validateEmail(email: String): Boolean {
        val isValidEmailAddress = TextUtils.isValidEmailAddress(email)

        if (!isValidEmailAddress) {
            gaErrorConcatenated.add("email_invalido")
            view.showEmailError()
        }

        return isValidEmailAddress
    }

    private fun validateQuestion(question: String): Boolean {
        val questionValid = isQuestionValidUseCase.execute(question)

        if (!questionValid) {
            gaErrorConcatenated.add("pergunta_invalida")
            view.showQuestionError()
        }

        return questionValid
    }
}
