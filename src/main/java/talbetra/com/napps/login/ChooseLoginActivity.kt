/*
 * Runs the login choice screen. It styles and reveals the Facebook, Google and Apple buttons,
 * takes results from provider sign-in, the saved-credential picker and registration, and turns
 * them into login requests through three presenters, which call back into the view methods here.
 * The shared loginMethod string decides which progress indicator showLoading and hideLoading drive
 * and which method label persistTokens stores. On success, tokens and customer data go into the
 * injected Prefs_ and analytics are sent. The activity then finishes with an intent holding the
 * service label and a JSON of user id, access token and track id.
 */
package talbetra.com.napps.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.shoestock.R

import app.login.LoginCredentialsView
import credentials.LoginPresenter
import app.customer.CustomerPresenter
import app.customer.CustomerView
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import login.LoginViewEventSource
import factory.ModuleFactory
import smartlock.SmartLockManager
import app.login2.LoginView
import app.login2.LoginPresenter as SocialLoginPresenter
import app.util.AppsFlyerTracker
import app.util.CustomerPreferences
import app.util.FeatureToggleChecker

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.legacy.AnalyticsEventSender
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.cluster.JobCreatorManager
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.login.SocialLoginManager
import br.com.talbetra.login.SocialLoginDataSuccess
import br.com.talbetra.login.SocialUserData
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase
import br.com.talbetra.login.auth.domain.MakeLoginUseCase
import br.com.talbetra.model.domain.login.LoginDomain
import br.com.talbetra.model.domain.login.UserTokensDomain
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import br.com.talbetra.uicomponents.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.example.feature_webview.model.UserDataResponse
import com.google.android.gms.auth.api.credentials.Credential
import com.google.gson.Gson

import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.utils.microconversion.MicroConversionUtils

import org.koin.android.ext.android.inject

open class ChooseLoginActivity : BaseActivity(),
    LoginView,
    LoginCredentialsView,
    SmartLockManager.LoadingView,
    CustomerView {
    var transitionOptions: ActivityOptionsCompat? = null

    var logoView: NStyleImageView? = null

    var loginButton: NStyleButton? = null

    var updateButton: NStyleButton? = null

    var socialProgressButton: ProgressButton? = null

    var googleProgressButton: ProgressButton? = null

    var appleProgressButton: ProgressButton? = null

    var requestCode: Int = 0

    /**
     * Copied under "ID_SERVICE_LABEL" into both the cancel intent from the home button and every
     * intent from buildResultIntent.
     */
    var serviceLabel: String? = null

    lateinit var presenter: LoginPresenter

    lateinit var customerPresenter: CustomerPresenter

    lateinit var loginPresenter: SocialLoginPresenter

    /**
     * Filled in onActivityResult from the last successful provider login and handed to
     * ChooseSocialLoginActivity in onUnauthorized; stays null if no provider login succeeded.
     */
    var socialUserData: SocialUserData? = null

    /**
     * Non-null only between showLoading and hideLoading on the email path; onBackPressed checks it
     * to block back navigation.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Screen recorded as a micro-conversion in loginWithCredentials and cleared by
     * onLoginCancelled.
     */
    var screenMap: ScreenMap? = null

    var registeredScreen: ScreenMap? = null

    /**
     * Read by showLoading, hideLoading and persistTokens; only "socialLogin", "googleLogin" and
     * "appleLogin" pick a provider branch, and any other value is treated as email login.
     */
    var loginMethod = "normalLogin"

    /**
     * Receives sendLogin with the unmasked e-mail from onLoginSuccess.
     */
    var analyticsSender: AnalyticsEventSender = SalesforceAnalytics

    val socialLoginManager by inject<SocialLoginManager>()
    val gson by inject<Gson>()
    /**
     * The JVM getter is named getLoginPrefs instead of the default getPrefs.
     */
    @get:JvmName("getLoginPrefs")
    val prefs by inject<Prefs_>()
    val makeLoginUseCase by inject<MakeLoginUseCase>()
    val toggleRepository by inject<ToggleRepository>()
    val loginViewEventSource by inject<LoginViewEventSource>()
    val makeLoginLorneRelUseCase by inject<MakeLoginLorneRelUseCase>()

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. It is launched by onUnauthorized, and its result goes to
     * finishWithResult, which finishes only on RESULT_OK.
     */
    val socialLoginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            finishWithResult(result.resultCode)
        }

    /**
     * Any result, successful or not, goes to onRegisteredUser, which acts only on RESULT_OK.
     */
    val registerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onRegisteredUser(result.resultCode, result.data)
        }

    val credentialLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            finishWithResult(result.resultCode)
        }

    val prefsInject: Prefs_
        get() = prefs

    override fun pageLocation(): String {
        return javaClass.simpleName
    }

    /**
     * Disposes the credential presenter's subscriptions so pending requests stop after the
     * activity is gone; presenter must already be assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.disposables.dispose()
    }

    @Override
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sent for every selected item, before the item id is checked.
        BaseAnalytics_.getInstance_(app).sendCancelTap()
        when (item.itemId) {
            // Marks the result as cancelled, still carrying the service label, then goes back;
            // onBackPressed ignores this while the loading dialog is visible.
            android.R.id.home -> {
                val returnIntent = Intent()
                returnIntent.putExtra("ID_SERVICE_LABEL", serviceLabel)
                setResult(Activity.RESULT_CANCELED, returnIntent)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Provider logins animate their own button, so those buttons must be assigned first. The email
     * path builds one non-cancelable dialog, and further calls while it exists do nothing.
     */
    override fun showLoading() {
        when (loginMethod) {
            "socialLogin" -> socialProgressButton!!.startProgress()
            "appleLogin" -> appleProgressButton!!.startProgress()
            "googleLogin" -> googleProgressButton!!.startProgress()
            else -> {
                if (loadingDialog == null) {
                    loadingDialog =
                        LoadingDialogFragment.LoadingDialogFragmentBuilder().build()
                    loadingDialog?.run {
                        isCancelable = false
                        showDialog(this@ChooseLoginActivity.getContext() as BaseActivity)
                    }
                }
            }
        }
    }

    /**
     * The dialog is dismissed and nulled so the next showLoading builds a fresh one; exceptions
     * thrown while dismissing are swallowed.
     */
    override fun hideLoading() {
        when (loginMethod) {
            "socialLogin" -> socialProgressButton?.stopProgress()
            "appleLogin" -> appleProgressButton?.stopProgress()
            "googleLogin" -> googleProgressButton?.stopProgress()
            else -> try {
                loadingDialog?.run {
                    dismiss()
                    loadingDialog = null
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Requires userTokens to be non-null.
     */
    override fun saveLoginDomain(loginDomain: LoginDomain) {
        persistTokens(loginDomain.userTokens!!)
    }

    /**
     * Styles the Facebook button with the provider name in bold inside the shared label, then
     * makes its container visible.
     */
    override fun showSocialLoginForm() {
        socialProgressButton!!
            .buttonStyle(getString(R.string.style_facebook_login))
            .progressButtonStyle(getString(R.string.style_loading_progress))
            .icon(2131231074)
            .text(
                TextUtils
                    .boldSubstring(
                        getContext()
                            .getString(
                                R.string.btn_social_login,
                                "FACEBOOK"
                            ), "FACEBOOK"

                    ),
                getString(R.string.style_button_social_login_text)
            )
        findViewById<View>(R.id.btn_facebook_login).visibility = View.VISIBLE
    }

    /**
     * Same steps as showSocialLoginForm, using the Google style, icon and container.
     */
    override fun showGoogleLogin() {
        googleProgressButton!!
            .buttonStyle(getString(R.string.style_google_login))
            .progressButtonStyle(getString(R.string.style_loading_progress))
            .icon(R.drawable.ic_google)
            .text(
                TextUtils
                    .boldSubstring(
                        getContext()
                            .getString(
                                R.string.btn_social_login,
                                "GOOGLE"
                            ), "GOOGLE"
                    ),
                getString(R.string.style_title_social_login)
            )
        findViewById<View>(R.id.btn_google_login).visibility = View.VISIBLE
    }

    /**
     * Configures and reveals the Apple login button in the same way as the other providers.
     */
    override fun showWelcome() {
        appleProgressButton!!
            .buttonStyle(getString(R.string.style_apple_login))
            .progressButtonStyle(getString(R.string.style_loading_progress))
            .icon(R.drawable.ic_apple)
            .text(
                TextUtils
                    .boldSubstring(
                        getContext()
                            .getString(
                                R.string.btn_social_login,
                                "APPLE"
                            ), "APPLE"
                    ),
                getString(R.string.style_title_social_login)
            )
        findViewById<View>(R.id.btn_apple_login).visibility = View.VISIBLE
    }

    /**
     * Reads the stored customer and the unmasked e-mail. With a customer and a non-empty e-mail,
     * it passes that e-mail to AppsFlyer flagged as SHA256 and sends the login event.
     * ModuleFactory.configure runs in every case.
     */
    fun onLoginSuccess() {
        val customer = CustomerPreferences.getCustomer(
            prefsInject,
            gson
        )
        val email = CustomerPreferences.getUnmaskedEmail(
            prefsInject
        )
        val prefs = prefsInject

        if (customer != null) {
            val gson: Gson = CustomerPreferences.getGson()
            val customerEmail = prefs.unmaskedEmail().get()

            // Update AppsFlyer with the current e-mail
            if (!TextUtils.isNullOrEmpty(customerEmail)) {
                AppsFlyerLib.getInstance().setUserEmails(
                    AppsFlyerProperties.EmailsCryptType.SHA256,
                    customerEmail
                )
            }
        }
        ModuleFactory.configure(
            prefsInject,
            gson
        )
        if (customer != null && TextUtils.isNotNullOrEmpty(email)) {
            analyticsSender.sendLogin(email!!)
        }
    }

    /**
     * Retry resends the social login that loginPresenter last built. It does nothing when the
     * token or id is empty, and only a Facebook retry shows the loading state through the view.
     */
    override fun showErrorWithRetry(msg: String) {
        val dialog = createDialog(getString(R.string.ops_title), msg)
        dialog.setPositiveButton(R.string.try_again, object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                val socialToken = loginPresenter.socialLoginRequest.socialToken
                val socialId = loginPresenter.socialLoginRequest.socialId
                val provider = loginPresenter.socialLoginRequest.provider
                if (socialToken.isNullOrEmpty() || socialId.isNullOrEmpty()) return
                if (provider == "FACEBOOK") (loginPresenter.mView as LoginView).showLoading()
                loginPresenter.socialLoginRequest.socialId = socialId
                // Google logins are sent without a social token
                loginPresenter.socialLoginRequest.socialToken = if ("GOOGLE" == provider) "" else socialToken
                loginPresenter.socialLoginRequest.provider = provider
                loginPresenter.execute(
                    loginPresenter.mApi.getServices()!!.socialLogin(
                        loginPresenter.socialLoginRequest
                    )
                )
            }
        })
        dialog.setNegativeButton(R.string.cancel, null)
        // The dialog is shown only while the activity is not finishing; exceptions from show are
        // swallowed.
        try {
            if (!(getContext() as BaseActivity).isFinishing) {
                dialog.show()
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Despite the name, this stores the given e-mail and password through SmartLockManager.
     */
    override fun showCredentialsError(email: String, password: String) {
        SmartLockManager.getInstance(this).saveCredential(email, password)
    }

    @Override
    override fun showFieldError(message: String) {
        SmartLockManager.getInstance(this@ChooseLoginActivity).disableAutoSignIn()
        AlertDialog.Builder(getContext(), R.style.DialogTheme).run {
            setTitle(R.string.ops_title)
            setCancelable(false)
            setMessage(message)
            this.setPositiveButton(R.string.update) { dialog, which ->
                updateButton!!.performClick()
            }
            this.setNegativeButton(R.string.cancel) { dialog, which ->
                SmartLockManager.getInstance(this@ChooseLoginActivity)
                    .requestSavedCredentials()
            }
            show()
        }
    }

    override fun showError(message: String) {
        AlertDialog.Builder(getContext(), R.style.DialogTheme).run {
            setTitle(R.string.ops_title)
            setCancelable(false)
            setMessage(message)
            this.setPositiveButton(R.string.ok, null)
            show()
        }
    }

    /**
     * Saves the customer first. If preferences are missing or unfilled, the locally stored
     * preferences are sent through customerPresenter. Then it runs onLoginSuccess and finishes
     * with RESULT_OK and the standard result intent.
     */
    override fun showCustomer(customerResponse: CustomerResponse) {
        CustomerPreferences.saveCustomer(
            prefsInject, customerResponse,
            gson
        )
        val hasPreferences = CustomerPreferences.hasPreferences(customerResponse)
        val hasFilledPreferences = CustomerPreferences.hasFilledPreferences(customerResponse)
        if (!hasPreferences
            || !hasFilledPreferences
        ) {
            val customerPreferences =
                CustomerPreferences.getUserPreferences(prefsInject, gson)
            customerPresenter.updatePreferences(customerPreferences)
        }
        onLoginSuccess()
        setResult(Activity.RESULT_OK, buildResultIntent())
        finish()
    }

    /**
     * Loading stops before the retry dialog appears, so the button or dialog is not left spinning.
     */
    override fun showNetworkError(code: Int) {
        hideLoading()
        showErrorWithRetry(getString(R.string.network_error))
    }

    /**
     * User data loads in every case. The cluster job is scheduled only when the store
     * configuration has a cluster config with a delay, given in hours and converted to Long;
     * storeConfig must be non-null.
     */
    override fun startClusterJob() {
        customerPresenter.loadUserData()
        val customApplication = CustomApplication.getInstance()
        val clusterConfig = customApplication.storeConfig!!.configuration.app.clusterConfig
        if (clusterConfig != null && clusterConfig.clusterDelayInHours != null) {
            JobCreatorManager.startClusterJob(clusterConfig.clusterDelayInHours!!.toLong())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the social login providers
        if ((resultCode == Activity.RESULT_OK || data != null) &&
            (requestCode == 2760 || requestCode == 64206 || requestCode == 2761)
        ) {
            data?.let {
                socialLoginManager.handleResult(requestCode, it) { loginData ->
                    // Only a successful provider login goes on to the social login request.
                    if (loginData is SocialLoginDataSuccess) {
                        val userData = SocialUserData(
                            name = loginData.userName,
                            email = loginData.userEmail,
                            socialId = loginData.id,
                            socialTokenId = loginData.idToken,
                            provider = loginData.provider,
                            additionalInfo = loginData.additionalInfo
                        )
                        socialUserData = userData
                        loginPresenter.socialLogin(userData)
                    }
                }
            }
        }

        // Result of the Smart Lock credential picker
        if (FeatureToggleChecker.isEnabled(storeConfig, 23) && requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The credential is read from its standard extra key; its id becomes the username.
            val credential: Credential? = data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
            val username: String? = credential?.id
            val password: String? = credential?.password
            loginWithCredentials(username, password)
        }
    }

    /**
     * Records the micro-conversion and the smart_lock event, shows loading and resets authToken to
     * empty. An insecure authentication config executes the login at once; otherwise secureLogin
     * runs first and executes the same request in its callback.
     */
    fun loginWithCredentials(username: String?, password: String?) {
        app.sendMicroConversion(
            screenMap
        )
        app.micro!!.setScreenName(screenMap)
        BaseAnalytics_.getInstance_(this).pushEvent(
            "/account/",
            "login", "smart_lock"
        )
        (presenter.mView as LoginCredentialsView).showLoading()
        presenter.loginRequest = LoginRequest(username!!, password, null)
        presenter.authToken = ""
        if (presenter.authenticationConfig.isAuthenticationNotSecure()) {
            presenter.execute(presenter.mApi.getServices()!!.login(presenter.loginRequest), intArrayOf(1))
        } else {
            presenter.secureLogin(username, password, presenter.authToken) {
                presenter.execute(presenter.mApi.getServices()!!.login(presenter.loginRequest), intArrayOf(1))
            }
        }
    }

    /**
     * Acts only on RESULT_OK, and then requires data with a "registered_user" LoginRequest. It
     * clears the registration screen and logs in with that user and password through the same
     * secure or insecure branch as loginWithCredentials, with tag 0 instead of 1.
     */
    fun onRegisteredUser(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            app.micro!!.clearScreen(registeredScreen)
            val registeredUser = data!!.getParcelableExtra<LoginRequest>("registered_user")!!
            val user = registeredUser.user
            val password = registeredUser.password
            (presenter.mView as LoginCredentialsView).showLoading()
            presenter.authToken = TextUtils.trim(null)
            presenter.loginRequest = LoginRequest(user, password, null)
            if (presenter.authenticationConfig.isAuthenticationNotSecure()) {
                presenter.execute(presenter.mApi.getServices()!!.login(presenter.loginRequest), intArrayOf(0))
            } else {
                presenter.secureLogin(user, password, presenter.authToken) {
                    presenter.execute(presenter.mApi.getServices()!!.login(presenter.loginRequest), intArrayOf(0))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while the loading dialog is visible; with no dialog, or a hidden one,
        // normal back handling runs.
        if (loadingDialog == null || !loadingDialog!!.isVisible) {
            super.onBackPressed()
        }
    }

    /**
     * Every finish, including those from showCustomer and finishWithResult, closes with the
     * slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
    }

    /**
     * onLoginSuccess runs for any result code, but only RESULT_OK sets the result and finishes;
     * any other code leaves the screen open. The review extras are copied back only when the
     * launching intent has all three of them.
     */
    fun finishWithResult(resultCode: Int) {
        onLoginSuccess()
        val returnIntent = buildResultIntent()
        if (resultCode == Activity.RESULT_OK) {
            onLoginCancelled()
            if (intent != null && intent.hasExtra("REVIEW_ID_EXTRA") &&
                intent.hasExtra("PRODUCT_CODE_EXTRA") &&
                intent.hasExtra("PRODUCT_NAME_EXTRA")
            ) {
                returnIntent.putExtras(intent.extras!!)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Example: uuid "u1", access token "t1" and no stored track id give a JSON whose third value
     * is the empty string.
     */
    fun buildResultIntent(): Intent {
        val returnIntent = Intent()
        returnIntent.putExtra("ID_SERVICE_LABEL", serviceLabel)
        val trackIdField = prefsInject.trackId()
        val userDataResponse = UserDataResponse(
            prefsInject.uuid().get(),
            prefsInject.accessToken().get(),
            trackIdField.getOr("")
        )
        returnIntent.putExtra("DATA_SERVICE", gson.toJson(userDataResponse))
        return returnIntent
    }

    // Completes the conversion when neither register screen is in the navigation
    override fun onLoginCancelled() {
        val micro: MicroConversionUtils = app.micro!!
        // Navigation is indexed by screenPos. If either register slot holds non-blank text,
        // nothing is cleared; only both blank clears screenMap.
        val firstPosition = micro.session.navigation[ScreenMap.REGISTER_MENU.screenPos]
        if (firstPosition.isNullOrBlank()) {
            val secondPosition = micro.session.navigation[ScreenMap.REGISTER_CART.screenPos]
            if (secondPosition.isNullOrBlank()) {
                app.micro!!.clearScreen(screenMap)
            }
        }
    }

    /**
     * Opens ChooseSocialLoginActivity with the last provider user data, animating logoView as the
     * shared "logo" element. Its result reaches finishWithResult through socialLoginLauncher.
     */
    override fun onUnauthorized() {
        val intent = ChooseSocialLoginActivity_.ChooseSocialLoginActivityBuilder(this)
            .withSocialUser(socialUserData)
            .get()
        val sharedElements = arrayOf(Pair<View, String>(logoView, "logo"))
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            *sharedElements
        )
        socialLoginLauncher.launch(
            intent,
            options
        )
    }

    override fun saveUserTokens(domain: UserTokensDomain) {
        persistTokens(domain)
    }

    /**
     * Stores the five token fields, then maps loginMethod to a stored method label, for example
     * "googleLogin" to "google" and any unknown value to "email". It logs the AppsFlyer login,
     * sends the analytics login only when the stored uuid is non-empty, and resets the saved zip
     * code to empty.
     */
    fun persistTokens(domain: UserTokensDomain) {
        prefsInject.uuid().put(domain.userId)
        prefsInject.accessToken().put(domain.accessToken)
        prefsInject.refreshToken().put(domain.refreshToken)
        prefsInject.tokenType().put(domain.tokenType)
        prefsInject.userName().put(domain.userName)
        when (loginMethod) {
            "socialLogin" -> prefsInject.method().put("facebook")
            "googleLogin" -> prefsInject.method().put("google")
            "appleLogin" -> prefsInject.method().put("apple")
            else -> prefsInject.method().put("email")
        }
        AppsFlyerTracker.logLogin(app, prefsInject)
        val uuidField = prefsInject.uuid()
        val customerId = uuidField.getOr("")
        val methodField = prefsInject.method()
        val method = methodField.getOr("")
        if (TextUtils.isNotNullOrEmpty(customerId)) {
            JavaWrapperSendAnalytics.faDispatchLogin(customerId, method)
        }
        prefsInject.lastZipCode().put("")
    }

    /**
     * Fixed screen name and page type identify this screen to analytics.
     */
    override fun screenName(): String {
        return "/account/choose-login"
    }

    override fun pageType(): String {
        return "account-choose-login"
    }

    override fun screenClass(): String {
        return javaClass.simpleName
    }

    /**
     * Always four empty dimension values.
     */
    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }
}
