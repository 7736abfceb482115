/*
 * Runs the account screen. The menu is a set of option rows built at runtime inside the first
 * child of the options layout. Nearby are launchers for the screens that log in, edit personal
 * data, and change email or password. On view creation it either sends the user to login (no
 * access token) or loads the menu and customer data through two presenters, each built with this
 * fragment as its view. Customer data arriving in showCustomer is saved and adds a removal row for
 * each linked social provider whose store toggle is on. Taps reach onOptionClick, which logs an
 * analytics event and opens the matching screen or dialog. Screenshots stay blocked from view
 * creation until detach.
 */
package talbetra.com.napps.myaccount

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.login.SocialLoginManagerImpl
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase
import br.com.talbetra.ui.notification.NSNotification
import br.com.talbetra.ui.utils.viewBinding
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.uicomponents.feedback.FeedbackView
import br.com.talbetra.uicomponents.text.TextUtils
import com.google.gson.Gson
import com.shoestock.R
import app.customer.CustomerPresenter
import app.customer.CustomerView
import app.dialog2.DialogClickListener
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import app.login.SchedulerTransformer
import app.more.MoreOptionsMenuView
import talbetra.com.napps.changeemailpassword.ChangeEmailPasswordActivity_
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.databinding.FragmentMyAccountBinding
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.mydata.MyDataActivity_
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import java.io.IOException
import app.account.social.RemoveSocialPresenter
import app.account.social.RemoveSocialView
import app.updatedata.UpdateDataApi
import app.util.CustomerPreferences
import app.util.FeatureToggleChecker
import app.util.SocialProviderNames

open class MyAccountFragment :
    BaseFragment(R.layout.fragment_my_account),
    RemoveSocialView,
    MoreOptionsMenuView.MenuClickListener,
    CustomerView,
    KoinComponent {


    /**
     * Koin-injected preferences holding the access token checked in onViewCreated and the social
     * ids stored by showInfo, showToast and showWarning.
     */
    val prefs: Prefs_ by inject()
    private val loginUseCase: MakeLoginLorneRelUseCase by inject()
    /**
     * Built lazily because it needs a context, so it must first be read after the fragment is
     * attached; both presenters share this one client.
     */
    internal val restClient: RestClient by lazy { RestClient_.getInstance_(context) }
    /**
     * Created on first use with this fragment as its CustomerView; showContent and the
     * network-error retry both call its loadUserData.
     */
    val lorneRelPresenter: CustomerPresenter by lazy {
        CustomerPresenter(
            restClient,
            this,
            loginUseCase
        )
    }

    /**
     * Bound to the current view, so it is only valid between onViewCreated and view destruction.
     */
    private val binding: FragmentMyAccountBinding by viewBinding(FragmentMyAccountBinding::bind)
    private val listOptionLayout by lazy { binding.listOptionMyAccount }
    @JvmField
    var mListOption: android.widget.LinearLayout? = null
    /**
     * Cached on first read; every menu row is added to and removed from this child, which must be
     * a ViewGroup for the casts below to work.
     */
    private val firstView: View by lazy { listOptionLayout.getChildAt(0) }

    /**
     * Built on first use with this fragment as its RemoveSocialView; reading it also resolves the
     * two Koin Lazy values declared after it.
     */
    val presenter: RemoveSocialPresenter by lazy {
        RemoveSocialPresenter(
            restClient,
            this,
            schedulerStrategies.value,
            sessionManager.value
        )
    }
    /**
     * Koin Java Lazy handles, resolved only when .value is read while the presenter is built.
     */
    private val schedulerStrategies: Lazy<SchedulerStrategies> =
        KoinJavaComponent.inject(SchedulerStrategies::class.java)
    private val sessionManager: Lazy<UpdateDataApi> = KoinJavaComponent.inject(UpdateDataApi::class.java)
    /**
     * A single dialog instance reused by showLoading and hideLoading.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialogFragment
            .LoadingDialogFragmentBuilder()
            .build()
    }
    /**
     * Used by showCustomer to serialize the customer into preferences.
     */
    private val gson: Gson by inject()

    private val chooseLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Without a login the account screen is left; the menu and user data reload after one.
            if (result.resultCode != Activity.RESULT_OK) {
                // Posting defers the back press to a later main-thread message instead of running
                // it inside the result callback.
                Handler(Looper.getMainLooper()).post { activity?.onBackPressed() }
            } else {
                presenter.loadMenu()
                lorneRelPresenter.loadUserData()
            }
        }
    private val myDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                NSNotification.builder(context)
                    .success(R.string.data_was_changed_message, requireContext().getString(R.string.style_notification_success))
                    .icon(2131231344)
                    .show()
            }
        }
    private val changeEmailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val data = result.data
            // Both a result intent and RESULT_OK are required, and nothing is shown if the message
            // extra is missing.
            if (data != null && result.resultCode == Activity.RESULT_OK) {
                data.getStringExtra("talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE")?.let {
                    showFeedback(FeedbackStatus.SUCCESS, it)
                }
            }
        }
    private val changePasswordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.data != null && res.resultCode == -1) {
                NSNotification.builder(context).success(res.data!!.getStringExtra("talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE"), getString(R.string.style_notification_success)).show()
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unblockScreenshot in onDetach, so screenshots stay blocked while the
        // fragment is attached.
        blockScreenshot()
        // Without a session the user is sent to the login screen first.
        if (TextUtils.isNullOrEmpty(prefs.accessToken().get())) {
            // Routes to onLoginsChanged, which opens the login chooser; its result is handled by
            // chooseLoginLauncher.
            presenter.mView.onLoginsChanged()
        } else {
            presenter.loadMenu()
            // showContent is what starts the customer data load here.
            presenter.mView.showContent()
        }
    }

    /**
     * Stores the Apple social id; showCustomer calls it for an APPLE login.
     */
    override fun showWarning(socialId: String) {
        prefs.appleId().put(socialId)
    }

    /**
     * Stores the Facebook social id; showCustomer calls it for a FACEBOOK login.
     */
    override fun showInfo(socialId: String) {
        prefs.facebookId().put(socialId)
    }

    override fun onDetach() {
        super.onDetach()
        unblockScreenshot()
    }

    /**
     * Resolves the string resource and delegates to updateMenuItem, so each call appends a new
     * row.
     */
    override fun addMenuItem(id: Int, resId: Int) {
        updateMenuItem(id, getString(resId))
    }

    override fun onMenuLoaded() {
        // The preference center row is added only while this store feature is enabled.
        if (CarouselHelper.isStoreFeatureEnabled(33)) {
            addMenuItem(R.id.id_menu_preference_center, R.string.preference_center_menu)
        }
    }

    override fun showContent() {
        lorneRelPresenter.loadUserData()
    }

    /**
     * Reads an optional path argument and extracts a confirmation hash from it. Nothing happens if
     * the argument is absent or the hash is null or blank. Otherwise the hash is sent through
     * updateHash and the outcome becomes a feedback banner.
     */
    override fun clearMenu() {
        val path = arguments?.getString("mPathMyAccount")

        TextUtils.getConfirmationHashFromPath(path)?.takeIf { it.isNotBlank() }?.also {
            presenter.tracker.updateHash(it)
                .compose(SchedulerTransformer(presenter.schedulers, 2))
                .doOnSuccess { result ->
                    val response = result as UpdateDataHashResponse
                    with(presenter) {
                        // A null errorStatus means success; "EXPIRED" and "ERROR" map to their
                        // banners, and any other status shows no banner.
                        if (response.errorStatus == null) {
                            mView.showFeedback(FeedbackStatus.SUCCESS, mView.context.getString(R.string.feedback_update_email_success))
                        } else {
                            when (response.errorStatus) {
                                "EXPIRED" -> mView.showFeedback(FeedbackStatus.EXPIRED, mView.context.getString(R.string.feedback_update_data_expired))
                                "ERROR" -> mView.showFeedback(FeedbackStatus.ERROR, mView.context.getString(R.string.feedback_update_email_failed))
                            }
                            mView.hideLoading()
                        }
                    }
                }
                .doOnError { throwable: Throwable ->
                    with(presenter) {
                        // Any throwable that is not an HttpException, or has no response or error
                        // body, hits a !! and is caught as NullPointerException, giving false. For
                        // example, an HTTP error whose body text contains the EXPIRED status
                        // string shows the expired banner, while a timeout shows the generic
                        // failure.
                        val isExpiredTokenError = try {
                            (throwable as? HttpException)?.response()!!.errorBody()!!.string().contains(FeedbackStatus.EXPIRED.status)
                        } catch (e: IOException) {
                            false
                        } catch (e: NullPointerException) {
                            false
                        }
                        if (isExpiredTokenError) {
                            mView.showFeedback(FeedbackStatus.EXPIRED, mView.context.getString(R.string.feedback_update_data_expired))
                        } else {
                            mView.showFeedback(FeedbackStatus.ERROR, mView.context.getString(R.string.feedback_update_email_failed))
                        }
                        mView.hideLoading()
                    }
                }
                .subscribe({ }, { })
        }
    }

    override fun showNetworkError(requestId: Int) {
        // Skipped when the fragment has no context; the dialog cannot be cancelled, and "try
        // again" repeats showContent to reload customer data.
        context?.let {
            val alert = AlertDialog.Builder(it, R.style.DialogTheme)
            alert.setTitle(R.string.ops_title)
            alert.setCancelable(false)
            alert.setMessage(R.string.network_error)
            alert.setPositiveButton(R.string.try_again) { _, _ -> showContent() }
            alert.setNegativeButton(R.string.cancel, null)
            alert.show()
        }
    }

    override fun showFeedback(status: FeedbackStatus, text: String) {
        val feedbackView = FeedbackView(requireContext())
        // Success banners get 4_000 and every other status gets 6_000.
        val duration = if (status == FeedbackStatus.SUCCESS) 4_000 else 6_000
        feedbackView.bind(binding.root, text, status, duration)
    }

    /**
     * Opens the same activity as changePassword with type 1, and the result goes to
     * changeEmailLauncher.
     */
    protected fun changeEmail() {
        changeEmailLauncher.launch(
            ChangeEmailPasswordActivity_.ChangeEmailPasswordActivityBuilder(this)
                .extra("type", 1)
                .get()
        )
    }

    /**
     * Same activity with type 0; its result goes to changePasswordLauncher instead.
     */
    protected fun changePassword() {
        changePasswordLauncher.launch(
            ChangeEmailPasswordActivity_.ChangeEmailPasswordActivityBuilder(this)
                .extra("type", 0)
                .get()
        )
    }

    /**
     * Logs out of the provider's own session; nothing happens when the fragment has no activity.
     */
    override fun onGoogleRemoved() {
        activity?.let {
            SocialLoginManagerImpl().withGoogle(it).doLogout()
        }
    }

    override fun onFacebookRemoved() {
        activity?.let {
            SocialLoginManagerImpl().withFacebook(it).doLogout()
        }
    }

    /**
     * Confirmation dialog that cannot be cancelled; only OK asks the presenter to remove the
     * FACEBOOK login.
     */
    protected fun removeFacebookLogin() {
        val alert = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        alert.setTitle(R.string.dialog_remove_social_login_title)
        alert.setCancelable(false)
        alert.setMessage(
            getString(
                R.string.dialog_remove_social_login_message,
                "FACEBOOK"
            )
        )
        alert.setPositiveButton(R.string.ok) { _, _ -> presenter.removeSocialLogin("FACEBOOK") }
        alert.setNegativeButton(R.string.cancel, null)
        alert.show()
    }

    override fun hideLoading() {
        // The dismiss runs only when CustomerPreferences reports this fragment active.
        if (CustomerPreferences.isFragmentActive(this)) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Each call creates a new row and appends it, so calling twice with one id gives two rows. The
     * container is made visible in case it started hidden. Nothing happens without a context.
     */
    override fun updateMenuItem(id: Int, title: String) {
        context?.let {
            val moreOptionsMenuView = MoreOptionsMenuView.create(it)
            moreOptionsMenuView.id = id
            moreOptionsMenuView.mListener = this
            moreOptionsMenuView.setOnClickListener(ViewClickRouter(moreOptionsMenuView, 13))
            moreOptionsMenuView.setMenuTitle(title)
            (firstView as ViewGroup).addView(moreOptionsMenuView)
            firstView.visibility = View.VISIBLE
        }
    }

    /**
     * Removes only the first child with a matching id; the break matters because removing shifts
     * later indices and childCount was read before the loop.
     */
    override fun hideMenuItem(id: Int) {
        val childCount = (firstView as ViewGroup).childCount
        for (index in 0 until childCount) {
            if ((firstView as ViewGroup).getChildAt(index).id == id) {
                (firstView as ViewGroup).removeViewAt(index)
                break
            }
        }
    }

    /**
     * Same flow as the Facebook dialog but with the Google title, and OK removes the GOOGLE login.
     */
    protected fun removeGoogleLogin() {
        val alert = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        alert.setTitle(R.string.dialog_remove_google_title)
        alert.setCancelable(false)
        alert.setMessage(
            getString(
                R.string.dialog_remove_social_login_message,
                "GOOGLE"
            )
        )
        alert.setPositiveButton(R.string.ok) { _, _ -> presenter.removeSocialLogin("GOOGLE") }
        alert.setNegativeButton(R.string.cancel, null)
        alert.show()
    }

    /**
     * Opens the login chooser with the custom slide-in animation; chooseLoginLauncher then reloads
     * the screen or leaves it.
     */
    override fun onLoginsChanged() {
        chooseLoginLauncher.launch(
            ChooseLoginActivity_.ChooseLoginActivityBuilder(this).get(),
            transitionAnimation
        )
    }

    /**
     * Opens the personal data screen; myDataLauncher shows the success notice on RESULT_OK.
     */
    protected fun newMyData() {
        myDataLauncher.launch(MyDataActivity_.MyDataActivityBuilder(requireContext()).get())
    }

    /**
     * Saves the customer first, then checks each social login against its provider's store toggle.
     * The provider must match exactly and its toggle must be on; any other provider is ignored.
     * For example, FACEBOOK and GOOGLE logins with toggle 4 on and 83 off store only the Facebook
     * id and add only the Facebook removal row.
     */
    override fun showCustomer(response: CustomerResponse) {
        CustomerPreferences.saveCustomer(prefs, response, gson)
        val storeInfo = storeConfig

        // The !! on the next line relies on this check excluding a null list.
        if (!CustomerPreferences.isListEmpty(response.socialLogins)) {
            for (login in response.socialLogins!!) {
                when {
                    FeatureToggleChecker.isToggleEnabled(storeInfo, 4) &&
                            login.provider.equals("FACEBOOK") -> {
                        presenter.mView.showInfo(login.socialId)
                        presenter.mView.updateMenuItem(
                            R.id.id_menu_remove_facebook,
                            presenter.mView.context.getString(
                                R.string.more_remove_social_login,
                                SocialProviderNames.providerDisplayName(login.provider)
                            )
                        )
                    }
                    FeatureToggleChecker.isToggleEnabled(storeInfo, 83) &&
                            login.provider.equals("GOOGLE") -> {
                        presenter.mView.showToast(login.socialId)
                        presenter.mView.updateMenuItem(
                            R.id.id_menu_remove_google,
                            presenter.mView.context.getString(
                                R.string.more_remove_social_login,
                                SocialProviderNames.providerDisplayName(login.provider)
                            )
                        )
                    }
                    FeatureToggleChecker.isToggleEnabled(storeInfo, 84) &&
                            login.provider.equals("APPLE") -> {
                        presenter.mView.showWarning(login.socialId)
                        presenter.mView.updateMenuItem(
                            R.id.id_menu_remove_apple,
                            presenter.mView.context.getString(
                                R.string.more_remove_social_login,
                                SocialProviderNames.providerDisplayName(login.provider)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this stores the Google social id; showCustomer calls it for a GOOGLE
     * login.
     */
    override fun showToast(socialId: String) {
        prefs.googleId().put(socialId)
    }

    /**
     * Success notifications use the check icon and error notifications use the error icon; onPause
     * clears both kinds.
     */
    override fun showSuccessMessage(message: String) {
        NSNotification.builder(context)
            .success(message, getString(R.string.style_notification_success))
            .icon(R.drawable.ic_check_notification)
            .show()
    }

    override fun showErrorMessage(message: String) {
        NSNotification.builder(context)
            .error(message, getString(R.string.style_notification_error))
            .icon(R.drawable.ic_error_notification)
            .show()
    }

    protected fun goToBravoVel() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_myAccountFragment_to_BravoVelQuestionsActivity)
    }

    override fun onPause() {
        super.onPause()
        NSNotification.remove(context)
    }

    /**
     * Same confirmation flow as the other providers, but OK is handled by a DialogClickListener
     * instead of a lambda.
     */
    protected fun removeAppleLogin() {
        val alert = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        alert.setTitle(R.string.dialog_remove_social_login_title)
        alert.setCancelable(false)
        alert.setMessage(
            getString(
                R.string.dialog_remove_social_login_message,
                "APPLE"
            )
        )
        alert.setPositiveButton(R.string.ok, DialogClickListener(this, 4))
        alert.setNegativeButton(R.string.cancel, null)
        alert.show()
    }

    /**
     * A non-empty label is logged with spaces turned into underscores. For example, "Change Email"
     * becomes "my-account/Change_Email". Then the menu id picks the action; unknown ids do
     * nothing.
     */
    override fun onOptionClick(menuId: Int, eventLabel: String) {
        val application = mApp

        if (!TextUtils.isNullOrEmpty(eventLabel)) {
            BaseAnalytics_.getInstance_(application)
                .pushEvent(
                    screenName(),
                    "Tap",
                    "my-account/${eventLabel?.replace(" ", "_")}"
                )
        }

        NavHostFragment.findNavController(this).let {
            when (menuId) {
                R.id.id_menu_preference_center -> goToBravoVel()
                R.id.id_menu_my_data -> newMyData()
                R.id.id_menu_remove_facebook -> removeFacebookLogin()
                R.id.id_menu_remove_google -> removeGoogleLogin()
                R.id.id_menu_remove_apple -> removeAppleLogin()
                R.id.id_menu_change_email -> changeEmail()
                R.id.id_menu_change_password -> changePassword()
            }
        }
    }

    /**
     * The methods from here down supply the page title and the analytics identifiers for this
     * screen; screenOtherDimensions returns four empty strings.
     */
    override fun getPageTitle(): String = getString(R.string.title_my_account)


    override fun pageLocation() = MyAccountFragment::class.simpleName.orEmpty()

    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun screenClass() = "MyAccountFragment"
    override fun screenName() = "/my-account"
    override fun pageType() = "minha-conta"


    /**
     * Points the KoinComponent at the global container, so every `by inject()` here resolves from
     * the app-wide graph.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Built on first use, which needs an attached context; it is used only when launching the
     * login chooser.
     */
    internal val transitionAnimation: ActivityOptionsCompat by lazy {
        ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.transition_in_up, R.anim.transition_none
        )
    }


    /**
     * Shows the dialog only when it is not already added, using the context cast to BaseActivity.
     */
    override fun showLoading() {
        if (!loadingDialog.isAdded) loadingDialog.showDialog(context as BaseActivity?)
    }
}
