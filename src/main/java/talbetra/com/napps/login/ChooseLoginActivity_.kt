/*
 * Wires the login-choice screen onto ChooseLoginActivity. In onCreate, this activity's own
 * notifier is made current while init_ registers the listener and fills the app, analytics and API
 * singletons and the intent extras; the previous notifier is then restored and the layout is set.
 * Every setContentView override notifies listeners, so onViewChanged runs once the layout exists.
 * It binds views, attaches the Facebook, register, Google and Apple handlers, builds presenters,
 * shows social options per feature toggle, picks analytics screens from the route and asks
 * SmartLockManager for saved credentials. The nested builder puts the route and service extras on
 * an intent and starts the activity for a result.
 */
package talbetra.com.napps.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import credentials.LoginPresenter
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import app.login2.LoginPresenter as SocialLoginPresenter
import app.login2.LoginView
import com.google.android.material.appbar.AppBarLayout
import com.shoestock.R
import app.customer.CustomerPresenter
import events.EventTracker
import app.util.FeatureToggleChecker
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.onboarding.OnBoardingModule
import talbetra.com.napps.register.RegisterActivity_
import org.androidannotations.api.builder.ActivityIntentBuilder
import org.androidannotations.api.builder.PostActivityStarter
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import smartlock.SmartLockManager

class ChooseLoginActivity_ : ChooseLoginActivity, HasViews, OnViewChangedListener {
    /**
     * Made current during init_, so the static registration in init_ attaches this activity to
     * this notifier rather than to another one.
     */
    val onViewChangedNotifier_ = OnViewChangedNotifier()

    constructor() : super() {
        HashMap<Any, Any>()
    }

    /**
     * Runs before super.onCreate, so app, mAnalytics, mApi, requestCode and serviceLabel are
     * already set when the base class's onCreate executes.
     */
    private fun init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        app = CustomApplication.getInstance()
        mAnalytics = BaseAnalytics_.getInstance_(this)
        mApi = RestClient_.getInstance_(this)
        injectExtras_()
    }

    /**
     * Generic lookup used by onViewChanged through HasViews; it yields null when the id is absent
     * from the current layout.
     */
    override fun <T : View> internalFindViewById(id: Int): T? {
        return findViewById(id)
    }

    /**
     * The order is swap notifier, init_, super.onCreate, restore notifier, then setContentView.
     * The notification goes through the onViewChangedNotifier_ field directly, so restoring the
     * previous notifier first does not stop onViewChanged from running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val contextSaved_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_()
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(contextSaved_)
        // The overridden setContentView triggers onViewChanged, so all view binding and click
        // wiring happens here, after super.onCreate has finished.
        setContentView(R.layout.activity_choose_login)
    }

    /**
     * Each setContentView overload notifies only after the superclass has attached the content, so
     * lookups in onViewChanged can find the new views.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    /**
     * Re-reads the extras so requestCode and serviceLabel follow a replacement intent. Keys
     * missing from the new intent leave the previous values in place.
     */
    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
        injectExtras_()
    }

    /**
     * A null extras bundle changes nothing. "mRoute" is written by withRoute and
     * "idServiceWebView" by withServiceWebViewId. For example, withRoute(1) stores mRoute=1, which
     * sets requestCode to 1, and onViewChanged then picks LOGIN_CART.
     */
    fun injectExtras_() {
        val extras_ = intent.extras
        if (extras_ != null) {
            if (extras_.containsKey("mRoute")) {
                requestCode = extras_.getInt("mRoute")
            }
            if (extras_.containsKey("idService")) {
                extras_.getString("idService")
            }
            if (extras_.containsKey("idServiceWebView")) {
                // getString can return null here, so serviceLabel may end up null.
                serviceLabel = extras_.getString("idServiceWebView")
            }
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    /**
     * Views absent from the layout come back null. The Facebook and register listeners are only
     * attached after a null check, but loginButton, googleProgressButton and appleProgressButton
     * are dereferenced with !!, so those ids must exist in activity_choose_login.
     */
    override fun onViewChanged(hasViews: HasViews) {
        mAppBarLayout = hasViews.internalFindViewById<AppBarLayout>(R.id.app_bar_layout)
        mBottomNavigationStub = hasViews.internalFindViewById<ViewStub>(R.id.bottom_navigation_stub)
        mSearchView = hasViews.internalFindViewById<RelativeLayout>(R.id.search_view)
        mSearchText = hasViews.internalFindViewById<NStyleEditText>(R.id.search_text)
        mSearchClear = hasViews.internalFindViewById<NStyleImageView>(R.id.toolbar_search_clear)
        mSearchMic = hasViews.internalFindViewById<NStyleImageView>(R.id.toolbar_search_mic)
        mCircularReview = hasViews.internalFindViewById<View>(R.id.circular_review)
        mOnBoardingModule = hasViews.internalFindViewById<OnBoardingModule>(R.id.onBoardingModule)
        searchBtn = hasViews.internalFindViewById<ImageButton>(R.id.search_imageButton)
        logoView = hasViews.internalFindViewById<NStyleImageView>(R.id.txv_logo)
        updateButton = hasViews.internalFindViewById<NStyleButton>(R.id.btn_register)
        loginButton = hasViews.internalFindViewById<NStyleButton>(R.id.btn_login)
        socialProgressButton = hasViews.internalFindViewById<ProgressButton>(R.id.btn_facebook_login)
        googleProgressButton = hasViews.internalFindViewById<ProgressButton>(R.id.btn_google_login)
        appleProgressButton = hasViews.internalFindViewById<ProgressButton>(R.id.btn_apple_login)
        // The Facebook handler sets loginMethod before starting the provider login. screenMap is
        // only assigned further down this method, which still completes before any click can
        // arrive.
        val view_facebookButton = socialProgressButton
        if (view_facebookButton != null) {
            view_facebookButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val activity = this@ChooseLoginActivity_
                    activity.loginMethod = "socialLogin"
                    activity.socialLoginManager.withFacebook(activity).doLogin()
                    EventTracker.track(activity.app, "Login_Facebook")
                    activity.app.sendMicroConversion(activity.screenMap)
                }
            })
        }
        // The register handler launches RegisterActivity_ through registerLauncher with
        // transitionOptions, a value that is assigned a few lines below, before any click.
        val view_registerButton = updateButton
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val activity = this@ChooseLoginActivity_
                    val registerIntent = RegisterActivity_.RegisterActivityBuilder(activity).get()
                    activity.registerLauncher.launch(registerIntent, activity.transitionOptions)
                    BaseAnalytics_.getInstance_(activity.app).sendTap("Login", "Cadastro")
                    activity.app.sendMicroConversion(activity.registeredScreen)
                    activity.app.micro!!.trackScreenView(activity.registeredScreen)
                }
            })
        }
        init()
        // The entering screen uses transition_in_up and the leaving screen uses transition_none;
        // these options are consumed by the register launch.
        transitionOptions = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.transition_in_up, R.anim.transition_none)
        setTitle(null)
        setToolbarIconClose(getString(R.string.style_toolbar_login))
        // A null outline provider gives the app bar no outline, so it casts no elevation shadow.
        mAppBarLayout.outlineProvider = null
        // Two presenters are built here. The social one goes into loginPresenter, while the
        // credentials LoginPresenter is stored in presenter via also, and its loginManager then
        // sends a login event.
        loginPresenter = SocialLoginPresenter(mApi, this)
        LoginPresenter(mApi, this, makeLoginUseCase, toggleRepository, loginViewEventSource)
            .also { presenter = it }
            .loginManager.sendLoginEvent()
        customerPresenter = CustomerPresenter(mApi, this, makeLoginLorneRelUseCase)
        loginButton!!.setOnClickListener(LoginClickListener(this))
        mBottomNavigationStub.visibility = View.GONE
        // This local name shadows the presenter field; it refers to the social loginPresenter,
        // whose mView is cast to LoginView below.
        val presenter = loginPresenter
        // storeConfig is force-unwrapped, so it must be loaded before this screen builds its
        // views.
        val storeConfig: StoreConfig = CustomApplication.getInstance().storeConfig!!
        // Each social login option is shown only when its feature toggle is enabled
        val facebookEnabled = FeatureToggleChecker.isEnabled(storeConfig, 4)
        val googleEnabled = FeatureToggleChecker.isEnabled(storeConfig, 83)
        val appleEnabled = FeatureToggleChecker.isEnabled(storeConfig, 84)
        // The three toggles are checked independently, so any combination of options, including
        // none, can be shown.
        if (facebookEnabled) {
            (presenter.mView as LoginView).showSocialLoginForm()
        }
        if (googleEnabled) {
            (presenter.mView as LoginView).showGoogleLogin()
        }
        if (appleEnabled) {
            (presenter.mView as LoginView).showWelcome()
        }
        // A route of 1 selects the cart screens. Any other value, such as NO_ROUTE, selects the
        // menu screens used by the click handlers' micro-conversions.
        if (requestCode == 1) {
            screenMap = ScreenMap.LOGIN_CART
            registeredScreen = ScreenMap.REGISTER_CART
        } else {
            screenMap = ScreenMap.LOGIN_MENU
            registeredScreen = ScreenMap.REGISTER_MENU
        }
        // The manager is also published through the static instance, and this activity serves as
        // its loading view before saved credentials are requested.
        val smartLockManager = SmartLockManager.getInstance(this)
        SmartLockManager.instance = smartLockManager
        smartLockManager.loadingView = this
        smartLockManager.requestSavedCredentials()
        // Google and Apple start their provider's login like the Facebook button above.
        googleProgressButton!!.setOnClickListener {
            loginMethod = "googleLogin"
            socialLoginManager.withGoogle(this).doLogin()
            app.sendMicroConversion(screenMap)
        }
        appleProgressButton!!.setOnClickListener {
            loginMethod = "appleLogin"
            socialLoginManager.withApple(this).doLogin()
            app.sendMicroConversion(screenMap)
        }
    }

    /**
     * The fragment constructor remembers the fragment so that startForResult can route the result
     * back to it; the context constructor leaves fragment_ null.
     */
    class ChooseLoginActivityBuilder : ActivityIntentBuilder<ChooseLoginActivity_.ChooseLoginActivityBuilder> {
        var fragment_: Fragment? = null
        constructor(context: Context?) : super(context, ChooseLoginActivity_::class.java) {
        }

        constructor(fragment: Fragment) : super(fragment.getActivity(), ChooseLoginActivity_::class.java) {
            fragment_ = fragment
        }

        /**
         * Read back by injectExtras_ into serviceLabel; a null value is stored as-is.
         */
        public fun withServiceWebViewId(serviceWebViewId: String?): ChooseLoginActivity_.ChooseLoginActivityBuilder {
            return super.extra("idServiceWebView", serviceWebViewId)
        }

        /**
         * Read back by injectExtras_ into requestCode; 1 selects the cart analytics screens.
         */
        public fun withRoute(route: Int): ChooseLoginActivity_.ChooseLoginActivityBuilder {
            return super.extra("mRoute", route)
        }

        /**
         * With a fragment, the fragment starts the activity without lastOptions. An Activity
         * context starts it for a result with those options. Any other context falls back to
         * startActivity, where requestCode is unused and no result returns.
         */
        public override fun startForResult(requestCode: Int): PostActivityStarter? {
            if (fragment_ != null) {
                fragment_!!.startActivityForResult(intent, requestCode)
            } else {
                if (context is Activity) {
                    val activity = context as Activity
                    activity.startActivityForResult(intent, requestCode, lastOptions)
                } else {
                    context.startActivity(intent, lastOptions)
                }
            }
            return PostActivityStarter(context)
        }
    }

    companion object {
        /**
         * Any value other than 1 selects the menu screens, so NO_ROUTE, which is 0, leads to
         * LOGIN_MENU and REGISTER_MENU.
         */
        const val NO_ROUTE: Int = 0
    }
}
