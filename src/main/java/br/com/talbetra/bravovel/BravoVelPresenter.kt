/*
 * Fetches all questions and checks, for each one, whether its preference is already set. It then
 * gives the view the combined list in one call, with loading and error states switched around the
 * request. unBind disposes every subscription in one composite.
 */
package br.com.talbetra.bravovel

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.bravovel.domain.IsPreferenceSetUseCase
import br.com.talbetra.bravovel.domain.BravoVelAllItemsUseCase
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import io.reactivex.disposables.CompositeDisposable

class BravoVelPresenter(
    private val view: BravoVelContract.View,
    private val fetchQuestionsUseCase: BravoVelAllItemsUseCase,
    private val isPreferenceSetUseCase: IsPreferenceSetUseCase,
    private val schedule: SchedulerStrategies
) : BravoVelContract.Presenter {

    private val disposables : CompositeDisposable = CompositeDisposable()

    override fun loadBravoVelQuestions() {
        // Clears the error state from an earlier failed load, so a retry starts clean.
        view.hideOps()
        view.showLoading()

        disposables.add(
            fetchQuestionsUseCase.execute()
                .flattenAsObservable { it }
                // Pair each question with whether its preference is already set
                .flatMap {
                    question -> isPreferenceSetUseCase.execute(question.preferenceType.type)
                        .map { p -> Pair<AllItemsBody, Boolean>(question, p)}
                        .toObservable()
                }
                .toList()
                .compose { schedule.applyScheduler(it) }
                .subscribe(
                    { showQuestions(it) },
                    { errorLoadingQuestions() })
        )
    }

    private fun errorLoadingQuestions() {
        view.showOps()
        view.hideLoading()
    }

    private fun showQuestions(list: List<Pair<AllItemsBody, Boolean>>) {
        view.showQuestions(list)
        view.hideLoading()
    }

    override fun preferenceQuestionSelected(question: AllItemsBody) {
        view.openBravoVelForm(question)
    }

    override fun unBind() {
        // A disposed composite also disposes anything added to it later, so no load started after
        // this reaches the view.
        disposables.dispose()
    }
}
