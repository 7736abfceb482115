/*
 * Submits a typed postal code. It validates the code, cleans it, checks free-shipping eligibility,
 * then fetches zip code details and stores the result before telling the view. The lookup starts
 * only from the eligibility success callback. Both subscriptions share one CompositeDisposable, so
 * onDetachView cancels them. Insert-or-change analytics depend on whether the repository's current
 * code is empty.
 */
package br.com.talbetra.postalcode.update

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCase
import br.com.talbetra.postalcode.model.PostalCodeStatus
import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCase
import br.com.talbetra.user.UserRepository

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class UpdatePostalCodePresenter(private val view: UpdatePostalCodeContract.View,
                                private val userRepository: UserRepository,
                                private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
                                private val validatePostalCodeUseCase: ValidatePostalCodeUseCase,
                                private val getZipCodeObjectUseCase: GetZipCodeObjectUseCase,
                                private val postalCodeEligibleUseCase: PostalCodeEligibleUseCase,
                                private val updatePostalCodeUseCase: UpdatePostalCodeUseCase,
                                private val scheduler: SchedulerStrategies) : UpdatePostalCodeContract.Presenter {

    /**
     * Holds every subscription this presenter starts. After it is disposed, any later add is
     * disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The branches are checked in order, so an invalid code wins over everything else. For
     * example, wasEmpty=true, isValid=true and isChanged=false pass the first three branches and
     * give ROLL_BACK.
     */
    override fun handleStatus(wasEmpty: Boolean, isValid: Boolean, isChanged: Boolean): PostalCodeStatus = when {
        !isValid                -> PostalCodeStatus.ILLEGIBLE
        isChanged && wasEmpty   -> PostalCodeStatus.FIRST_CHANGED
        isChanged               -> PostalCodeStatus.CHANGED
        wasEmpty                -> PostalCodeStatus.ROLL_BACK
        else                    -> PostalCodeStatus.NOTHING
    }

    override fun closeSelected() {
        view.goBack()
    }

    private fun postalCodeIsEmpty(): Boolean = userRepository.currentPostalCode.isEmpty()

    /**
     * Runs after eligibility succeeds but before fetchZipCodeInfo calls updatePostalCodeUseCase.
     * An empty stored code counts as an insert; any other counts as a change.
     */
    private fun checkCorrectGa() {
        postalCodeIsEmpty().also {
            if (it) {
                view.sendGaInsertSuccess()
            } else {
                view.sendGaChangeSuccess()
            }
        }
    }

    /**
     * Returns the validator's verdict. On failure it also shows the input error and sends the
     * insert or change error event, so callers only need to stop.
     */
    private fun postalCodeValid(postalCode: String): Boolean = validatePostalCodeUseCase.execute(postalCode).also {
        if (!it) {
            view.showInputError()
            if(postalCodeIsEmpty()) {
                view.sendGaInsertError()
            } else {
                view.sendGaChangeError()
            }
        }
    }

    override fun loadCurrentPostalCode() {
        val postalCode = userRepository.currentPostalCode
        view.fillPostalCode(postalCode)
    }

    override fun onDetachView() {
        compositeDisposable.dispose()
    }

    override fun updatePostalCodeSelected(postalCode: String) {
        // An invalid code returns before showProgress, so no progress indicator is left to hide.
        if (!postalCodeValid(postalCode)) {
            return
        }
        view.showProgress()

        // The cleaned form is used for both lookups. The raw input is what gets logged and stored.
        val sanitizedPostalCode = sanitizePostalCodeUseCase.execute(postalCode)

        // No scheduler is applied to this stream here. Success leads straight into the zip code
        // lookup, and an error ends the flow without storing anything.
        val disposable = postalCodeEligibleUseCase.execute(sanitizedPostalCode)
                .subscribe({
                    Timber.d("Postal code $postalCode eligible: $it")
                    checkCorrectGa()
                    fetchZipCodeInfo(it, sanitizedPostalCode, postalCode)
                }, {
                    view.hideProgress()
                    view.failedToUpdatePostalCode()
                })

        compositeDisposable.add(disposable)

    }

    private fun fetchZipCodeInfo(freeShippingEligible: Boolean, sanitizedPostalCode: String,
                                 postalCode: String) {
        val disposable = getZipCodeObjectUseCase.execute(sanitizedPostalCode)
                .compose { scheduler.applyScheduler(it) }
                .subscribe({
                    // Only the first zip code result is kept; an empty list passes null.
                    updatePostalCodeUseCase.execute(postalCode, freeShippingEligible, it.firstOrNull())
                    view.hideProgress()
                    view.postalCodeChanged(freeShippingEligible)
                }, {
                    // Still store the postal code, without zip code details
                    updatePostalCodeUseCase.execute(postalCode, freeShippingEligible, null)
                    // The code was stored just above, yet the screen reports a failure instead of
                    // calling postalCodeChanged.
                    view.hideProgress()
                    view.failedToUpdatePostalCode()
                })

        compositeDisposable.add(disposable)

    }
}
