/*
 * Presenter that sends a report review through the use case and moves the view between its
 * progress and result states. sendReportReview shows progress, runs the Completable on the
 * schedulers supplied by SchedulerStrategies, and on completion or error hides progress and the
 * report views before showing success or error. Each subscription goes into one
 * CompositeDisposable, which unbind disposes. The companion's static hooks let the shared router
 * classes reach the private success path and the scheduler strategy.
 */
package br.com.talbetra.feature_report_review.presentation

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.feature_report_review.model.ReportReviewModel
import br.com.talbetra.feature_report_review.usecase.SendReportReviewUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class ReportReviewPresenter(
    private val view: ReportReviewContract.View,
    private val sendReportReviewUseCase: SendReportReviewUseCase,
    private val schedulerStrategies: SchedulerStrategies
) : ReportReviewContract.Presenter {

    /**
     * Once unbind disposes this container, RxJava disposes any later subscription as soon as it is
     * added, so a send after unbind never reaches the view.
     */
    private val disposables = CompositeDisposable()

    private fun reportError() {
        view.hideProgress()
        view.hideReportViews()
        view.showSendReportReviewError()
    }

    private fun reportSuccess() {
        view.hideProgress()
        view.hideReportViews()
        view.showSendReportReviewSuccess()
    }

    override fun sendReportReview(reportToSend: ReportReviewModel) {
        view.showProgress()
        sendReportReviewUseCase
            .execute(reportToSend)
            .compose(schedulerStrategies::applyScheduler)
            .subscribe(this::reportSuccess) {
                Timber.e("Error sending report : %s", it.localizedMessage)
                reportError()
            }
            .also { disposables.add(it) }
    }

    override fun unbind() = disposables.dispose()

    // Static entry points used by the shared listener and action classes.
    companion object {
        @JvmStatic
        fun notifyReportSent(presenter: ReportReviewPresenter) {
            presenter.reportSuccess()
        }

        @JvmStatic
        fun invokeHandler(function: (Any?) -> Any?, value: Any?) {
            function(value)
        }

        @JvmStatic
        fun applyScheduler(presenter: ReportReviewPresenter, completable: Completable): CompletableSource =
            presenter.schedulerStrategies.applyScheduler(completable)
    }
}
