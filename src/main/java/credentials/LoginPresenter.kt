package credentials

import app.login.LoginCredentialsView
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.login.auth.domain.MakeLoginUseCase
import br.com.talbetra.model.domain.login.transformToLoginDomain
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.login.LoginResponse
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import login.LoginViewEventSource
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient

/**
 * E-mail login of ChooseLoginActivity: Smart Lock credentials (step 1) and the login right after
 * registration (step 0). The activity builds loginRequest and sends it; this presenter handles
 * the response.
 */
class LoginPresenter(
    api: RestClient,
    view: LoginCredentialsView,
    val makeLoginUseCase: MakeLoginUseCase,
    val authenticationConfig: ToggleRepository,
    val loginManager: LoginViewEventSource
) : BasePresenter<LoginResponse, LoginCredentialsView>(api, view) {

    val disposables = CompositeDisposable()

    lateinit var loginRequest: LoginRequest

    var authToken: String = ""

    /**
     * Runs onAuthenticated once the credentials went through the authentication step; a failure
     * ends like a refused login.
     */
    fun secureLogin(user: String?, password: String?, otpCode: String, onAuthenticated: () -> Unit) {
        disposables.add(
            makeLoginUseCase.execute(user!!, password!!, otpCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAuthenticated() }, { handleResponseError(null) })
        )
    }

    override fun handleResponse(response: LoginResponse?) {
        if (response != null && !TextUtils.isNullOrEmpty(response.userTokens?.accessToken)) {
            mView.saveLoginDomain(response.transformToLoginDomain())
            // Credentials that just worked after registration are offered to Smart Lock.
            if (mArgs != null && mArgs[0] == 0) {
                mView.showCredentialsError(loginRequest.user, loginRequest.password)
            }
            mView.startClusterJob()
            mView.onLoginCancelled()
        } else {
            handleResponseError(response)
        }
    }

    /**
     * Refused Smart Lock credentials get the dialog that offers to update them.
     */
    override fun handleResponseError(response: LoginResponse?) {
        mView.hideLoading()
        val message = mView.context.getString(R.string.message_error_login)
        if (mArgs != null && mArgs[0] == 1) {
            mView.showFieldError(message)
        } else {
            mView.showError(message)
        }
    }

    override fun unauthorized() {
        handleResponseError(null)
    }
}
