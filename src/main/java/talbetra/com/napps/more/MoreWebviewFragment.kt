/*
 * Hosts the after-sales webview on the More screen. onCreateView inflates the layout, wraps it in
 * a binding and loads either the menu page or a deep-link path taken from the arguments.
 * onViewCreated then subscribes to the shared webview message bus and registers a back callback,
 * and onResume refreshes the title and the logout link from the stored user name. A screen
 * launched through resultLauncher reports its outcome back into the webview as a success or an
 * error callback. The binding, webview and activity accessors all rely on onCreateView having run
 * first.
 */
package talbetra.com.napps.more

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings

import app.more.MoreWebviewBackCallback
import app.more.WebviewActionBarToggle
import app.more.WebviewErrorLogger
import app.more.WebviewMessageHandler
import app.webview2.WebViewMessageBus
import app.webview.messages.ErrorResponseSerializer
import app.binding.WebviewHostBinding

import br.com.talbetra.banner.presentation.presenter.ActionConsumer
import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.uicomponents.text.TextUtils

import com.example.feature_webview.CustomWebview
import com.shoestock.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment

import org.koin.android.ext.android.inject

class MoreWebviewFragment : BaseFragment() {
    /**
     * Set in onCreateView; every accessor below dereferences it with !! and throws while it's
     * still null.
     */
    private var binding: WebviewHostBinding? = null

    /**
     * Resolved lazily from Koin on first access.
     */
    val loggerWrap: LoggerWrap by inject()

    // Resolved on each use, after onCreateView has set the binding
    private val bindingProvider: WebviewHostBinding get() = binding!!

    /**
     * Each call must come after onCreateView sets the binding, and resolves the webview of the
     * current binding.
     */
    private val webviewProvider: CustomWebview get() = bindingProvider.myWebView

    private val afterSalesMenuUrl: String by lazy { getString(R.string.after_sales_webview_url_menu) }

    private val afterSalesBaseUrl: String by lazy { getString(R.string.after_sales_webview_url_base) }

    /**
     * Lazy, so the first access fixes the value; if the host isn't a BaseActivity it stays null
     * and every title and action-bar call is skipped.
     */
    private val activityProvider: BaseActivity? by lazy { activity as? BaseActivity }

    /**
     * Registered in a property initializer because registration has to happen before the fragment
     * is created; missing extras become empty strings.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res: ActivityResult ->
        val serviceLabel: String = res.data?.getStringExtra("ID_SERVICE_LABEL") ?: ""
        val serviceConfig: String = res.data?.getStringExtra("DATA_SERVICE") ?: ""
        // -1 is Activity.RESULT_OK and forwards the label and data to onSuccess; any other code,
        // such as a cancel, sends a login-canceled warning JSON to the error callback for the same
        // label.
        if (res.resultCode == -1) {
            getWebview().onSuccess(serviceLabel, serviceConfig)
        } else {
            getWebview().executeCallbackOnError(serviceLabel, ErrorResponseSerializer.toWarningJson("authentication login", 1, "login canceled by user"))
        }
    }

    /**
     * Runs on each resume so the header follows login state: a non-empty stored user name shows
     * the greeting with that name and the logout link text, otherwise the default More title and
     * the login text.
     */
    private fun updateTitle() {
        var title: String = getString(R.string.title_screen_more)
        var titleLogout: String = getString(R.string.login_title)

        if (!TextUtils.isNullOrEmpty(mActivity.prefs.userName().get())) {
            title = getString(R.string.title_default_login, mActivity.prefs.userName().get())
            titleLogout = getString(R.string.title_link_logout)
        }

        getBaseActivity()?.mTitleLogout?.setOnClickListener(ViewClickRouter(this, 12))
        (getBaseActivity())?.setTitleLogout(titleLogout)
        (getBaseActivity())?.setTitle(title)
    }

    fun getBaseActivity(): BaseActivity? {
        return activityProvider
    }

    fun getWebview(): CustomWebview {
        return webviewProvider
    }

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun getPageTitle(): String = getString(R.string.title_screen_more)

    override fun pageType(): String = ""

    override fun pageLocation(): String = MoreWebviewFragment::class.qualifiedName.orEmpty()

    override fun screenClass(): String = ""

    override fun screenName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_more_webview, null, false)
        // Fails fast with the id's resource name when the layout lacks the webview, before any
        // binding is stored.
        val webview = ViewBindings.findChildViewById<CustomWebview>(view, R.id.more_container_webview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.more_container_webview)
            )
        // The root must be an NStyleLinearLayout or the cast throws.
        binding = WebviewHostBinding(view as NStyleLinearLayout, webview)
        (getBaseActivity())?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(true)

        // A deep link path opens under the base URL, otherwise the menu page is loaded
        getWebview().loadUrl(
            url = if (arguments == null || arguments?.getString("path") == null) "$afterSalesMenuUrl?isWebview=true" else "${afterSalesBaseUrl}${arguments?.getString("path")}?isDeepLink=true&isWebview=true",
        )

        getWebview().withLoadResultCallback(
            callback = WebviewActionBarToggle(this)
        )
        // Returns the same root that was cast into the binding.
        return bindingProvider.root
    }

    override fun onDestroyView() {
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(false)
        // Ends the message-bus subscription so WebviewMessageHandler no longer reaches this
        // fragment once its view is gone.
        messages?.dispose()
        super.onDestroyView()
    }

    /**
     * The Up arrow goes to the activity's back handling and is consumed; other items fall through
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean  = if (item.itemId == android.R.id.home) {
        getBaseActivity()?.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Ends every subscription held in disposables when the fragment leaves the foreground.
        disposables.dispose()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MoreWebviewBackCallback(this))
        // Work starts on the io scheduler, but each message and error is delivered on the main
        // thread so the handlers can touch the webview; the result is held in messages and
        // disposed in onDestroyView.
        messages = WebViewMessageBus.messageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerDispatcher(WebviewMessageHandler(this) as (Any?) -> Any?, 22),
                ActionConsumer(WebviewErrorLogger(this) as (Any?) -> Any?, 29)
            )
    }


    /**
     * Disposed and cleared in onPause.
     */
    private val disposables = CompositeDisposable()
    private var messages: Disposable? = null

    companion object {
        const val initialValue = 0
    }
}
