/*
 * Builds a screen-view analytics event for a web view and relays tracking, AppsFlyer and
 * Salesforce event streams to their senders. It also routes navigation messages posted by web
 * content back to the hosting view. start() subscribes the three tracking streams, and stop()
 * subscribes the web view message bus. Every subscription goes into one CompositeDisposable, and
 * unBind() cancels all of them.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import app.callback2.AppsFlyerEventSource
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.util.AppsFlyerTracker
import app.util.CustomerPreferences
import app.webview2.WebViewMessageBus
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getRegisterTypeAlias
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.core.util.createSuffixItemWithSlash
import br.com.talbetra.core.util.filterQueryParams
import br.com.talbetra.core.util.getCampaignInQueryString
import br.com.talbetra.core.util.transformStringToQueryStringObject
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.user.UserRepository
import br.com.talbetra.util.handlerDeepLinkPath
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.offeronsite.OfferOnSiteActivity
import java.net.URI
import java.net.URISyntaxException

class WebViewPresenter(
    private val context: Context,
    private val view: ItemSelectionListener,
    private val trackingEventsUse: ScreenViewTracker,
    private val appsFlyerService: AppsFlyerEventSource,
    private val salesForceService: SalesForceEventStream,
    private val userRepository: UserRepository,
    private val prefs: Prefs_,

    ) : Bindable {
    /**
     * Holds every subscription made by start() and stop(); clear() in unBind() disposes them but
     * keeps the composite usable, so a later start() or stop() can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sends a single screen-view event whose parameters are derived from the stored UUID and the
     * user repository, then starts forwarding the AppsFlyer and Salesforce streams.
     */
    override fun start() {
        val screenView = ScreenViewFromWebviewModel().apply {
            this.eventParams.apply {
                val uuid = prefs.uuid().get()
                val genderAlias = userRepository.gender.getGenderAlias()
                // The city key is written only for a non-blank city; its value is the slug of city
                // and state.
                if (!userRepository.city.isNullOrBlank()) {
                    this.put(
                        EVENT_PARAMS_CITY_KEY,
                        CustomerPreferences.slugify(userRepository.city, userRepository.uf)
                    )
                }
                // An empty or anonymous UUID means the user is not logged in
                this[EVENT_PARAMS_LOGIN_KEY] =
                    when {
                        // With UUID "anonymous-42" the event gets loginAtivo "nao-logado",
                        // cepPreenchido "undefined" and loginStatus "Logged-out", yet idUsuario
                        // and customerId still carry the UUID because it is not blank.
                        uuid == "" -> LOGIN_KEY_UNDEFINED
                        uuid.contains(PREFS_UUID_ANONYMOUS) -> LOGIN_KEY_NO
                        else -> LOGIN_KEY_YES
                    }
                if (!uuid.isNullOrBlank()) {
                    this[EVENT_PARAMS_ID_KEY] = uuid
                }
                // Only a UUID that is neither empty nor anonymous reports the postal code state:
                // "0" when currentPostalCode is empty, otherwise "1".
                this[EVENT_PARAMS_CHARGE_KEY] =
                    when {
                        uuid == "" -> CHARGE_KEY_UNDEFINED
                        uuid.contains(PREFS_UUID_ANONYMOUS) -> CHARGE_KEY_UNDEFINED
                        else -> {
                            if (userRepository.currentPostalCode == "") {
                                CHARGE_KEY_NO
                            } else CHARGE_KEY_YES
                        }
                    }
                this[EVENT_PARAMS_DEVICE_KEY] = EVENT_PARAMS_VALUE_APP
                // Reads the shared campaign, which dispatchWVAction() may replace when a
                // navigation message carries one.
                this[EVENT_PARAMS_CAMPAIGN_KEY] = CurrentCampaign.instance.currentCampaign
                this[EVENT_PARAMS_REGISTER_KEY] = userRepository.cnpj.getRegisterTypeAlias()
                this[EVENT_PARAMS_LOGIN_STATUS_KEY] = when {
                    uuid == "" -> LOGIN_STATUS_NO
                    uuid.contains(PREFS_UUID_ANONYMOUS) -> LOGIN_STATUS_NO
                    else -> LOGIN_STATUS_YES
                }
                if (!genderAlias.isNullOrBlank()) {
                    this[EVENT_PARAMS_SEX_KEY] = genderAlias
                }
                if (!uuid.isNullOrBlank()) {
                    this[EVENT_PARAMS_CUSTOMER_ID_KEY] = uuid
                }
                this[EVENT_PARAMS_SCREEN_CLASS_KEY] = WebViewPresenter::class.java.simpleName
            }
        }

        // Each emitted pair is sent with its name and bundle. onErrorReturn sits after doOnNext,
        // so on error the stream completes with an empty pair that is never sent.
        disposables.add(
            trackingEventsUse.trackScreenView(screenView)
                .doOnNext { pairScreenView ->
                    JavaWrapperSendAnalytics.sendData(
                        pairScreenView.first,
                        pairScreenView.second!!
                    )
                }
                .onErrorReturn {
                    Pair("", Bundle())
                }
                .subscribe()
        )
        // Errors in this stream and in the Salesforce stream are logged as warnings, and that
        // subscription then ends.
        disposables.add(
            appsFlyerService.appsFlyerEvents()
                .doOnNext { data ->
                    AppsFlyerTracker.logModelEvent(context, data)
                }
                .subscribe({ }, {
                    HandlerLogger.sendWarn(OfferOnSiteActivity::class.java, "webview error", it)
                })
        )
        disposables.add(
            salesForceService.salesForceEvents()
                .doOnNext { (eventName, eventParams) ->
                    SalesforceAnalytics.send(eventName, eventParams)
                }
                .subscribe({ }, {
                    HandlerLogger.sendWarn(OfferOnSiteActivity::class.java, "webview error", it)
                })
        )
    }

    /**
     * Disposes every subscription from start() and stop().
     */
    override fun unBind() = disposables.clear()

    /**
     * Listens to the shared message bus, subscribing on the IO scheduler and delivering messages
     * on the main thread, so dispatchWVAction() and view.report() run on the UI thread.
     */
    override fun stop() {
        val composite = WebViewMessageBus.messageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        with(disposables) {
            add(
                composite
                    .subscribe(
                        { dispatchWVAction(it) },
                        {
                            HandlerLogger.sendWarn(
                                OfferOnSiteActivity::class.java,
                                "webview error",
                                it
                            )
                        }
                    )
            )
        }
    }

    /**
     * Only the navigation service is handled; messages with any other service name are ignored.
     */
    private fun dispatchWVAction(action: WebViewMessageRequest) {
        when (action.serviceName) {
            WEBVIEW_NAVIGATION_SERVICE -> {
                // A missing parameter map or missing path yields an empty string rather than null.
                val path = (action.parameters?.get(WEBVIEW_NAVIGATION_PATH)?.toString()).orEmpty()

                // A missing path becomes an empty string. URI throws URISyntaxException for a
                // malformed path, and such a message is ignored.
                val uri = try {
                    URI(path)
                } catch (e: URISyntaxException) {
                    return
                }
                // The query is split into a campaign value and the remaining parameters, which
                // together with the URI form the label.
                val query = uri.query

                val queryParams = query.transformStringToQueryStringObject()

                val campaign = queryParams.getCampaignInQueryString()

                val otherQueryParams = queryParams.filterQueryParams()

                // This local shadows the action parameter; it is the first element returned by
                // handlerDeepLinkPath() for the raw path.
                val action = path.handlerDeepLinkPath().first
                val label = uri.createSuffixItemWithSlash(otherQueryParams)

                // An empty campaign leaves the current shared campaign in place, so it persists
                // across navigations that do not specify one.
                if (campaign.isNotEmpty())
                    CurrentCampaign.instance.currentCampaign = campaign

                view.report(label, action)

            }
        }
    }

    companion object {
        /**
         * Public so other code can detect anonymous UUIDs; any UUID containing this text counts as
         * not logged in.
         */
        val PREFS_UUID_ANONYMOUS = "anonymous"
        private const val WEBVIEW_NAVIGATION_SERVICE = "navigationTo"
        private const val WEBVIEW_NAVIGATION_PATH = "path"
        private const val LOGIN_KEY_YES = "logado"
        private const val LOGIN_KEY_NO = "nao-logado"
        /**
         * It has the same value as LOGIN_KEY_NO, so an empty UUID and an anonymous UUID report the
         * same loginAtivo value.
         */
        private const val LOGIN_KEY_UNDEFINED = "nao-logado"
        private const val CHARGE_KEY_UNDEFINED = "undefined"
        private const val CHARGE_KEY_YES = "1"
        private const val CHARGE_KEY_NO = "0"
        private const val EVENT_PARAMS_CUSTOMER_ID_KEY = "customerId"
        private const val EVENT_PARAMS_CITY_KEY = "cidadeuf"
        private const val EVENT_PARAMS_LOGIN_KEY = "loginAtivo"
        private const val EVENT_PARAMS_ID_KEY = "idUsuario"
        private const val EVENT_PARAMS_CHARGE_KEY = "cepPreenchido"
        private const val EVENT_PARAMS_DEVICE_KEY = "device"
        private const val EVENT_PARAMS_VALUE_APP = "app"
        private const val EVENT_PARAMS_CAMPAIGN_KEY = "campanha"
        private const val EVENT_PARAMS_REGISTER_KEY = "tipoCadastro"
        private const val EVENT_PARAMS_LOGIN_STATUS_KEY = "loginStatus"
        private const val EVENT_PARAMS_SEX_KEY = "sexo"
        private const val EVENT_PARAMS_SCREEN_CLASS_KEY = "screen_class"
        const val LOGIN_STATUS_YES = "Logged-in"
        const val LOGIN_STATUS_NO = "Logged-out"
    }
}
