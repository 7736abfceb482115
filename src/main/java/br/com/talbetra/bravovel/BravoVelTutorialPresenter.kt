/*
 * Fetches all questions for the tutorial screen and passes them to the view's adapter. It shows a
 * loading state during the request and an error message if the request fails, then logs the
 * failure. unBind disposes the request.
 */
package br.com.talbetra.bravovel

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.bravovel.domain.BravoVelAllItemsUseCase
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class BravoVelTutorialPresenter(
    val view: BravoVelTutorialContract.View,
    val useCase: BravoVelAllItemsUseCase
) : BravoVelTutorialContract.Presenter, KoinComponent {

    private val disposable = CompositeDisposable()

    /**
     * Koin resolves this lazily, on its first use inside getQuestions.
     */
    private val schedulerStrategies by inject<SchedulerStrategies>()

    override fun getQuestions() {
        view.showLoading()

        val subscribe: Disposable = useCase
            .execute()
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                { handleResponse(it) },
                { handleError(it) }
            )

        disposable.add(subscribe)
    }

    private fun handleResponse(list: List<AllItemsBody>) {
        view.setUpAdapter(list)
        view.hideLoading()
    }

    private fun handleError(e: Throwable) {
        view.showErrorMessage()
        view.hideLoading()
        Timber.e(e)
    }

    override fun unBind() {
        // Disposal is final: a later getQuestions call adds its subscription to a disposed
        // composite, which cancels it at once.
        disposable.dispose()
    }
}
