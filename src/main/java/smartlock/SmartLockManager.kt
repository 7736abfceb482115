package smartlock

import android.accounts.Account
import android.content.IntentSender
import android.os.Bundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.shoestock.R
import g7.i_2
import g7.j_2
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.login.ChooseLoginActivity
import t6.d_2
import t6.f_2
import app.util.FeatureToggleChecker
import v6.q_2

/**
 * Kept as one shared instance through getInstance. Every public call does nothing unless toggle 23
 * is enabled for the current activity's storeConfig.
 */
class SmartLockManager(var activity: BaseActivity) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, f_2<o6.b_2> {

    interface LoadingView {
        fun hideLoading()
    }

    private var credential: Credential? = null
    var loadingView: LoadingView? = null
    private var apiClient: GoogleApiClient? = null

    // Runs right away when the client is connected, otherwise from onConnected
    private var pendingAction: (() -> Unit)? = null

    /**
     * The loading view is hidden before either branch, so it is also hidden for status codes
     * neither branch handles.
     */
    override fun c(result: o6.b_2) {
        loadingView?.hideLoading()
        if (result.status.h()) {
            // This branch requires loadingView to be a ChooseLoginActivity, and any other
            // LoadingView throws ClassCastException here. A null loadingView skips delivery.
            loadingView?.apply {
                (this as ChooseLoginActivity).onCredentialRetrieved(
                    result.e().d,
                    result.e().h
                )
            }
        } else if (result.status.d == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The result returns to the activity's onActivityResult with request code 2. A
                // send failure is only printed.
                result.status.startResolutionForResult(activity, 2)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs only the latest pending action. A call made before connection replaces any earlier
     * action, and the replaced one never runs. The action is cleared after running so a reconnect
     * does not repeat it.
     */
    override fun onConnected(p0: Bundle?) {
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }

    fun disableAutoSignIn() {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            apiClient?.run {
                pendingAction = {
                    val loadedApiClient = apiClient
                    q_2.k(loadedApiClient, "client must not be null")
                    loadedApiClient!!.j(j_2(loadedApiClient))
                }

                if (m()) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    f()
                }
            }
        }
    }

    fun requestSavedCredentials() {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            apiClient?.run {
                // apiClient is read again when the action runs, not taken from the receiver of
                // this call.
                pendingAction = {
                    val loadedApiClient = apiClient
                    val request = o6.a_2(
                        4,
                        true,
                        arrayOf<String>(),
                        null,
                        null,
                        false,
                        null,
                        null,
                        false
                    )
                    q_2.k(loadedApiClient, "client must not be null")
                    loadedApiClient!!.i(g7.g_2(loadedApiClient, request)).apply {
                        setResultCallback(this@SmartLockManager)
                    }
                }
                if (m()) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    f()
                }
            }
        }
    }

    fun saveCredential(email: String, password: String) {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            // Unlike the other calls, the action is stored even when apiClient is null. The
            // credential is built only when the action runs.
            pendingAction = {
                credential = Credential(email, null, null, null, password, null, null, null)
                val loadedApiClient = apiClient
                val savedCredential = credential
                q_2.k(loadedApiClient, "client must not be null")
                q_2.k(savedCredential, "credential must not be null")
                loadedApiClient!!.j(
                    i_2(loadedApiClient, savedCredential)
                ).setResultCallback(object : d_2<Status>(activity, 3) {
                    // Clears the stored credential once the save reports its status.
                    override fun b(status: Status) {
                        credential = null
                    }
                })
            }
            apiClient?.run {
                if (m()) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    f()
                }
            }
        }

    }

    companion object {

        var instance: SmartLockManager? = null

        fun getInstance(activity: BaseActivity): SmartLockManager {
            // The first call creates the instance. The activity is replaced on every call so later
            // work uses the latest one.
            if (instance == null) {
                instance = SmartLockManager(activity)
            }

            instance?.let { smartLockManager ->
                smartLockManager.activity = activity
                if (FeatureToggleChecker.isToggleEnabled(
                        smartLockManager.activity.storeConfig,
                        23
                    )
                ) {
                    val accountName =
                        smartLockManager.activity.getString(R.string.credencial_account_name)

                    // Sign-in options with email scope and the account; not used further
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.o)
                    signInOptions.a.add(GoogleSignInOptions.q)
                    q_2.f(accountName)
                    signInOptions.f = Account(accountName, "com.google")

                    // An existing client is reused through f() and keeps the activity it was built
                    // with. A new client is built only when none exists.
                    smartLockManager.apiClient?.run {
                        f()
                    } ?: GoogleApiClient.Builder(smartLockManager.activity).apply {
                        // connection callbacks
                        o.add(smartLockManager)
                        // auto-manage with the activity, failures go to the manager
                        j = 0
                        k_2 = smartLockManager
                        i = u6.g_2(smartLockManager.activity)
                        // account name
                        a = Account(accountName, "com.google")
                        addApi(n6.a_2.a)
                    }.b().let {
                        smartLockManager.apiClient = it
                    }

                }

            }
            return instance as SmartLockManager
        }

    }

}
