/*
 * Hosts the checkout page in a CustomWebview, loads the base URL once the view exists, and times
 * that load with a metric that stops in the reload callback. From onStart to onStop it holds
 * subscriptions to header, screen-view, AppsFlyer, Salesforce, webview, login-state and
 * message-bus streams in one CompositeDisposable. Bus messages either navigate, by going back or
 * opening a deep link, or start the login screen. The login result is sent back to the page under
 * the callback id that asked for it. The webView must be assigned in onViewCreated before the
 * login result or bus handlers use it.
 */
package checkout.webview

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.callback2.AnalyticsEventSource
import app.callback2.AppsFlyerEventSource
import app.callback2.FinishingPageUseCase
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.callback2.UpdateHeaderUseCase
import app.config.AppConfig
import app.deeplink2.openDeepLink
import app.util.AppsFlyerTracker
import app.webview.messages.ErrorResponseSerializer
import app.util.DateUtils2
import app.webview2.WebViewMessageBus
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.extensions.handleIsEmptyOrNull
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.util.handlerDeepLinkPath
import pridato.PridaTo
import com.example.feature_webview.CustomWebview
import com.shoestock.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.login.ChooseLoginActivity_
import org.koin.android.ext.android.inject

class CheckoutWebViewFragment : Fragment() {

    /**
     * Assigned in onViewCreated; any read before that, such as an early login result, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: CustomWebview

    /**
     * When true, a navigationTo message presses back on the host activity instead of opening the
     * requested path.
     */
    var isHostBackHandled = false

    /**
     * Metric key started in onViewCreated; the reload callback tags it with
     * attributeKey=finishedValue and stops it.
     */
    val startingCheckoutKey = "WEBVIEW_STARTING_CHECKOUT"
    val attributeKey = "WEB_VIEW_CHECKOUT_STARTING_ATTRIBUTE"
    val finishedValue = "FINISHED"

    val logger: LoggerWrap by inject()
    val userSessionSource: ScreenViewTracker by inject()
    val cartEventSource: AppsFlyerEventSource by inject()
    val orderStatusSource: SalesForceEventStream by inject()
    val configSource: AnalyticsEventSource by inject()
    val headerUpdateSource: UpdateHeaderUseCase by inject()
    val toggleRepository: ToggleRepository by inject()
    val metricMonitor: MetricMonitor by inject()
    val loginStateSource: FinishingPageUseCase by inject()
    val uuidProvider: AppConfig by inject()
    val sessionTracker: PridaTo by inject()
    val disposables = CompositeDisposable()

    /**
     * Lazy because getString needs an attached context; the first read happens in onViewCreated.
     */
    val checkoutUrlBase: String by lazy { getString(R.string.checkout_webview_url_base) }

    /**
     * These three values are passed to the screen-view event sent from onResume.
     */
    val checkoutScreenName = "finalizar-pedido"
    val checkoutFlowName = "checkout"
    val screenClassName = "CheckoutWebViewFragment"

    /**
     * Registered while the fragment is being constructed, because AndroidX only allows
     * registerForActivityResult before the fragment reaches STARTED. The login answer goes back to
     * the page under the webview id that asked for it; a cancel also leaves the checkout.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A missing or empty extra comes back as "" after a warning is logged, so both values are
        // non-null.
        val loginData = getLoginResultExtra(it, "DATA_SERVICE")
        val loginId = getLoginResultExtra(it, "ID_SERVICE_LABEL")
        // Success needs RESULT_OK and both extras. An OK result with no data takes the error
        // branch but stays on the page, because only RESULT_CANCELED goes back.
        if (it.resultCode == Activity.RESULT_OK && loginId.isNotEmpty() && loginData.isNotEmpty()) {
            webView.onSuccess(loginId, loginData)
        } else {
            // loginId may be "" here if the extra was missing, so the page gets the warning under
            // an empty callback id.
            webView.executeCallbackOnError(loginId, ErrorResponseSerializer.toWarningJson("authentication login", 1, "login canceled by user"))
            if (it.resultCode == Activity.RESULT_CANCELED) activity?.onBackPressed()
        }
    }

    /**
     * Whatever the extension does not take from the intent is replaced by the lambda, which logs a
     * warning and yields "".
     */
    fun getLoginResultExtra(result: ActivityResult, extraKey: String): String =
        result.data?.getStringExtra(extraKey).handleIsEmptyOrNull {
            logger.sendWarn(
                CheckoutWebViewFragment::class.java, "Login returned data nullable",
                NullPointerException()
            )

            ""
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_webview, container, false)

    override fun onDestroy() {
        // Also cleared here, so subscriptions still held at destroy are disposed.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Subscriptions live from onStart until onStop. clear(), unlike dispose(), leaves the composite
     * usable, so onStart can add to it again.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Records the page view with the current date and a "date time" string joined by a single
        // space.
        sessionTracker.trackPageView(
            DateUtils2.nowInDate(),
            DateUtils2.currentDate() + " " + DateUtils2.currentTime()
        )
    }

    override fun onResume() {
        super.onResume()

        // Sent only when the toggle is on, on every resume, tagged with the AppConfig uuid.
        if (toggleRepository.isWebViewAnalyticsScreenViewEnabled()) {
            BaseAnalytics.screenViewWebView(
                uuid = uuidProvider.uuid(),
                screenName = checkoutScreenName,
                screenClass = screenClassName,
                isSendLogged = false,
                pageType = checkoutFlowName
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Work runs on the io scheduler and the handler on the main thread. On error,
        // ErrorLogHandler supplies a final value, so the stream ends without reaching subscribe's
        // default error path.
        disposables.add(
            headerUpdateSource.handleUpdateHeader()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UpdateHeaderHandler(this))
                .onErrorReturn(ErrorLogHandler(this))
                .subscribe()
        )

        disposables.add(
            userSessionSource.trackScreenView(null)
                .doOnNext(AnalyticsSender as (Pair<String, Bundle?>) -> Unit)
                .onErrorReturn(EmptyPayloadMapper)
                .subscribe()
        )

        disposables.add(
            cartEventSource
                .appsFlyerEvents()
                .doOnNext { AppsFlyerTracker.logModelEvent(context, it) }
                .subscribe()
        )

        disposables.add(
            orderStatusSource
                .salesForceEvents()
                .doOnNext(SendSalesforceEvent)
                .subscribe()
        )

        // WebViewEventHandler and CloseHostActivityHandler receive this fragment so they can act
        // on it for each event.
        disposables.add(
            configSource
                .events()
                .doOnNext(WebViewEventHandler(this))
                .subscribe()
        )

        disposables.add(
            loginStateSource()
                .doOnNext(CloseHostActivityHandler(this))
                .subscribe()
        )

        // Only "navigationTo" and "requestCredentials" are acted on; any other service name is
        // ignored.
        disposables.add(
            WebViewMessageBus.messageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.serviceName.apply {
                            if (response.serviceName == "navigationTo") {

                                var path = ""
                                // A navigationTo message must carry parameters. A null map throws
                                // here, the error lambda logs it, and the bus subscription ends
                                // until the next onStart.
                                val params = response.parameters!!
                                // A missing "path" leaves path as "", which still goes through
                                // handlerDeepLinkPath.
                                if (params["path"] != null) {
                                    path = params["path"].toString()
                                }

                                // The cast is unchecked, so this branch requires a
                                // HostWebviewActivity host.
                                if (isHostBackHandled) {
                                    (activity as HostWebviewActivity).onBackPressed()
                                } else {
                                    // The pair's first element is used as the deep link sub-item
                                    // and the second as its path.
                                    val deepLink = path.handlerDeepLinkPath()
                                    context?.let {
                                        openDeepLink(
                                            it,
                                            path = deepLink.second,
                                            subItem = deepLink.first,
                                            isLoggedIn = toggleRepository.isFinishingPaymentWebViewFlow()
                                        )
                                    }
                                }

                            } else if (response.serviceName == "requestCredentials") {

                                // The message's callbackId travels as the service webview id, and
                                // loginLauncher reads it back as ID_SERVICE_LABEL to answer the
                                // same page call.
                                loginLauncher.launch(
                                    ChooseLoginActivity_.ChooseLoginActivityBuilder(activity)
                                        .withRoute(2)
                                        .withServiceWebViewId(response.callbackId)
                                        .get()
                                )
                            }
                        }
                    },
                    { throwable ->
                        logger.sendWarn(
                            CheckoutWebViewFragment::class.java,
                            "webview error",
                            throwable
                        )
                    }
                )

        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started before the page loads, so the metric covers the load until the reload callback
        // fires.
        metricMonitor.start(startingCheckoutKey)

        webView = view.findViewById(R.id.fragment_webview_container)
        (activity as? HostWebviewActivity)?.findViewById<Toolbar>(R.id.activity_host_webview_toolbar)
            ?.setNavigationOnClickListener { activity?.onBackPressed() }

        setHasOptionsMenu(true)

        webView.withReloadCallback {
            metricMonitor.attribute(attributeKey, finishedValue).stop()
        }

        webView.loadUrl(checkoutUrlBase, false)
    }

    companion object {
        const val defaultValue = 0
    }
}
