/*
 * Keeps one shared manager that works with the Google Play services Credentials API through a
 * GoogleApiClient auto-managed by the current activity. getInstance creates or reuses the manager,
 * points it at the given activity, and then builds or reconnects the client. Each operation stores
 * its work in pendingAction and runs it at once if the client is connected; otherwise it calls
 * connect(), and onConnected runs the stored work. There is a single slot, so a call made before
 * the connection completes replaces the earlier action. Credential request results come back to
 * onResult, and every operation is gated by feature toggle 23 of the activity's store config.
 */
package smartlock

import android.content.IntentSender
import android.os.Bundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.login.ChooseLoginActivity
import app.util.FeatureToggleChecker
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.api.ResolvingResultCallbacks
import com.google.android.gms.common.api.ResultCallback

class SmartLockManager(var activity: BaseActivity) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, ResultCallback<CredentialRequestResult> {

    /**
     * Only hideLoading is declared, but on a successful credential request the view is also cast
     * to ChooseLoginActivity to log in, so it must be that activity.
     */
    interface LoadingView {
        fun hideLoading()
    }

    /**
     * Set by the save action and cleared once the save succeeds.
     */
    private var credential: Credential? = null
    var loadingView: LoadingView? = null
    private var apiClient: GoogleApiClient? = null

    // Runs right away when the client is connected, otherwise from onConnected
    private var pendingAction: (() -> Unit)? = null

    /**
     * Loading is hidden first on every result. A success logs in with the credential's id and
     * password. A status needing resolution is started on the activity with request code 2, so its
     * outcome arrives in that activity's result handler. Any other status only hides loading.
     */
    override fun onResult(result: CredentialRequestResult) {
        loadingView?.hideLoading()
        if (result.status.isSuccess) {
            loadingView?.apply {
                (this as ChooseLoginActivity).loginWithCredentials(
                    result.credential?.id,
                    result.credential?.password
                )
            }
        } else if (result.status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                result.status.startResolutionForResult(activity, 2)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the action after running it, so a reconnect doesn't repeat it.
     */
    override fun onConnected(connectionHint: Bundle?) {
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }

    /**
     * Does nothing unless the toggle is on and a client exists; the action is stored inside the
     * run block, so with no client nothing is left pending.
     */
    fun disableAutoSignIn() {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            apiClient?.run {
                pendingAction = {
                    val loadedApiClient = apiClient
                    Auth.CredentialsApi.disableAutoSignIn(loadedApiClient!!)
                }

                if (isConnected) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    connect()
                }
            }
        }
    }

    /**
     * Follows the same run-now-or-on-connect path as disableAutoSignIn; the request's result is
     * delivered to this manager's onResult.
     */
    fun requestSavedCredentials() {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            apiClient?.run {
                pendingAction = {
                    val loadedApiClient = apiClient
                    val request = CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .build()
                    Auth.CredentialsApi.request(loadedApiClient!!, request).apply {
                        setResultCallback(this@SmartLockManager)
                    }
                }
                if (isConnected) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    connect()
                }
            }
        }
    }

    /**
     * Unlike the other operations, the action is stored before the client check, so with no client
     * it stays pending until a later onConnected. The credential is built only when the action
     * runs. A save status that needs resolution is resolved against the activity with request code
     * 3.
     */
    fun saveCredential(email: String, password: String) {
        if (FeatureToggleChecker.isToggleEnabled(activity.storeConfig, 23)) {
            pendingAction = {
                credential = Credential.Builder(email).setPassword(password).build()
                val loadedApiClient = apiClient
                val savedCredential = credential
                Auth.CredentialsApi.save(
                    loadedApiClient!!, savedCredential!!
                ).setResultCallback(object : ResolvingResultCallbacks<Status>(activity, 3) {
                    override fun onSuccess(status: Status) {
                        credential = null
                    }

                    override fun onUnresolvableFailure(status: Status) {
                    }
                })
            }
            apiClient?.run {
                if (isConnected) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else {
                    connect()
                }
            }
        }

    }

    companion object {

        var instance: SmartLockManager? = null

        @JvmStatic
        fun getInstance(activity: BaseActivity): SmartLockManager {
            // The first call creates the shared manager; later calls reuse it but switch it to the
            // newest activity.
            if (instance == null) {
                instance = SmartLockManager(activity)
            }

            instance?.let { smartLockManager ->
                smartLockManager.activity = activity
                // Without the toggle, no client is built here, and every operation returns early
                // on the same check.
                if (FeatureToggleChecker.isToggleEnabled(
                        smartLockManager.activity.storeConfig,
                        23
                    )
                ) {
                    val accountName =
                        smartLockManager.activity.getString(R.string.credencial_account_name)

                    // Sign-in options with email scope and the account; not used further
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    signInOptions.requestEmail()
                    signInOptions.setAccountName(accountName)

                    // An existing client is reused through connect() and keeps the activity it was built
                    // with. A new client is built only when none exists.
                    smartLockManager.apiClient?.run {
                        // connect() returns Unit, so this block yields a non-null value, and the
                        // builder after ?: runs only when apiClient is null.
                        connect()
                    } ?: GoogleApiClient.Builder(smartLockManager.activity).apply {
                        // connection callbacks
                        addConnectionCallbacks(smartLockManager)
                        // auto-manage with the activity, failures go to the manager
                        enableAutoManage(smartLockManager.activity, 0, smartLockManager)
                        // account name
                        setAccountName(accountName)
                        // The Credentials API is the only API added; the save, request and
                        // auto-sign-in calls all go through it.
                        addApi(Auth.CREDENTIALS_API)
                    }.build().let {
                        smartLockManager.apiClient = it
                    }

                }

            }
            // The cast holds because instance was assigned above when it was missing.
            return instance as SmartLockManager
        }

    }

}
