/*
 * Loads what the landing page needs to choose the next Ncard screen by zipping three repository
 * requests into one NcardFormResult. It then sends the view to the feedback, surprised-form or
 * open-sea form screen to match that result. A progress indicator is shown before the requests and
 * hidden on both success and error. The running subscription is kept in a CompositeDisposable that
 * unBind clears.
 */
package br.com.talbetra.ncard.opensea.landingpage

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.ncard.model.FullForm
import br.com.talbetra.ncard.model.NcardFormResult
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.ncard.model.NcardUserFormData
import br.com.talbetra.ncard.repository.NcardLandingpageRepository
import br.com.talbetra.ncard.usecase.NcardStatusUseCase

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

/**
 * NcardLandingpageContract.Presenter implementation. which contains the rules for the NcardLandingpageFragment.
 */
class NcardLandingpagePresenter(
    private val view: NcardLandingpageContract.View,
    private val nCardStatusUseCase: NcardStatusUseCase,
    private val repository: NcardLandingpageRepository,
    private val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : NcardLandingpageContract.Presenter {

    /**
     * Holds the pending zip subscription so unBind can dispose it and stop callbacks reaching a
     * view that is gone.
     */
    private val composite = CompositeDisposable()

    /**
     * Request the Ncard form and send the view to the right screen by the request result.
     */
    private fun getNcardForm() {
        view.showProgress()

        val singleStatus = repository.ncardUserStatus()
            .map { nCardStatusUseCase.execute(it.preApproved, it.ncardStatus) }
        val singleFormData = repository.getNcardUserFormData()
        // A failed user data request becomes an empty NcardUserData, so only a failure of the
        // status or form data request reaches the error callback.
        val nCardUserDataSingle = repository.getNcardUserData()
            .onErrorReturn { NcardUserData() }

        // Zip emits once, after all three singles succeed; if any of them fails, the combined
        // single fails and the toast error is shown instead.
        val disposable = Single.zip(
            singleStatus, singleFormData, nCardUserDataSingle,
            Function3 { status: String, nCardFormData: NcardUserFormData, nCardUserData: NcardUserData ->
                resultForData(status, nCardFormData, nCardUserData)
            })
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                {
                    view.hideProgress()
                    viewActionForResult(it)
                },
                {
                    view.hideProgress()
                    view.showToastError()
                }
            )

        composite.add(disposable)
    }

    /**
     * Map the request result to the matching NcardFormResult.
     */
    private fun resultForData(
        status: String,
        formData: NcardUserFormData,
        ncardData: NcardUserData
    ): NcardFormResult {
        // Example: "SURPRISED" gives OldFormResult and "APPROVED" gives AlreadyApprovedResult with
        // the user data. Any other value, including an unexpected one, gives NewFormResult with
        // status, form data and user data.
        return if (status == "SURPRISED") {
            NcardFormResult.OldFormResult
        } else {
            if (status == "APPROVED") {
                NcardFormResult.AlreadyApprovedResult(ncardData)
            } else {
                NcardFormResult.NewFormResult(status, formData, ncardData)
            }
        }
    }

    /**
     * Take the necessary action with the view.
     */
    private fun viewActionForResult(result: NcardFormResult) = when (result) {
        is NcardFormResult.AlreadyApprovedResult ->
            view.sendToFeedback(result.userData)
        NcardFormResult.OldFormResult ->
            view.sendToSurprisedForm()
        is NcardFormResult.NewFormResult ->
            with(result) {
                // Form data and user data are joined into one FullForm, and the status string is
                // passed on unchanged.
                view.sendToOpenSeaForm(FullForm(userData, formData), userNcardStatus)
            }
    }

    /**
     * @see NcardLandingpageContract.Presenter.requestNcardForm
     */
    override fun requestNcardForm(loggedIn: Boolean) {
        // A user who is not logged in is sent to login, and no request is made.
        if (loggedIn) {
            getNcardForm()
        } else {
            view.requestLogin()
        }
    }

    /**
     * @see NcardLandingpageContract.Presenter.unBind
     */
    override fun unBind() {
        // clear disposes the pending request but leaves the composite usable, so a later
        // requestNcardForm can add a new subscription.
        composite.clear()
    }
}
