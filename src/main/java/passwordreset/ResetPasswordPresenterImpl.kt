/*
 * Checks the new password pair, then sends the reset with the emailed code and reports success, an
 * expired code or a generic error to the view.
 */
package passwordreset

import app.forgotpassword.CategoryDataSource
import app.forgotpassword.ResetPasswordApi
import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import retrofit2.HttpException
import timber.log.Timber

class ResetPasswordPresenterImpl(
    private val view: ResetPasswordView,
    private val useCase: ResetPasswordApi,
    private val schedulerStrategies: SchedulerStrategies,
    private val validateNewPassword: CategoryDataSource
) : ResetPasswordPresenter {
    /**
     * Collects the subscription of each reset request.
     */
    private val disposables = CompositeDisposable()

    override fun resetPassword(codeMail: String, newPassword: String, confirmationPassword: String) {
        // The validator returns whether the pair is valid and a string resource id, which is shown
        // when it is not.
        val (isValidate, stringResId) = validateNewPassword.execute(newPassword, confirmationPassword)
        when {
            isValidate -> {
                disposables.add(
                    useCase.resetPassword(codeMail, ResetPassword(newPassword))
                        .compose { schedulerStrategies.applyScheduler(it) }
                        .subscribe({
                            view.hideLoading()
                            view.onPasswordReset()
                        }, {
                            view.hideLoading()
                            Timber.e(it)
                            // Every error is logged; a 404 HTTP response shows the expired-code
                            // message, and anything else shows the generic error.
                            if (it is HttpException && it.code() == 404) {
                                view.showExpiredCode()
                            } else {
                                view.showError()
                            }
                        })
                )
                // Loading is shown only on the valid path, after the request has been subscribed.
                view.showLoading()
            }
            else -> view.showPasswordError(stringResId)
        }
    }
}
