/*
 * Turns web-view bus messages and three event streams into app actions. subscribeMessages listens
 * to WebViewMessageBus.messageSubject and, for each "navigationTo" message, may save quiz
 * analytics parameters on a coroutine, then parses the deep link, builds the final link and opens
 * it. subscribeTracking forwards screen views, AppsFlyer events and Salesforce events to their
 * senders. Every subscription from both methods goes into one CompositeDisposable, which unbind
 * clears.
 */
package app.evvofen

import android.content.Context
import android.os.Bundle
import app.callback2.AppsFlyerEventSource
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.deeplink2.openDeepLink
import app.util.AppsFlyerTracker
import app.webview2.WebViewMessageBus
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.createSuffixItemWithSlash
import br.com.talbetra.core.util.createSuffixSubHome
import br.com.talbetra.core.util.filterQueryParams
import br.com.talbetra.core.util.getDeepLinkPath
import br.com.talbetra.core.util.getDeepLinkQuiz
import br.com.talbetra.core.util.transformStringToQueryStringObject
import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersQuizUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.util.handlerDeepLinkPath
import checkout.webview.CheckoutWebViewFragment
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.AppsFlyerModel
import com.example.feature_webview.services.model.SalesForceData
import kotlinx.coroutines.Dispatchers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics

class EvvoFenPresenter(
    private val context: Context,
    private val trackingEventsUse: ScreenViewTracker,
    private val appsFlyerService: AppsFlyerEventSource,
    private val salesForceService: SalesForceEventStream,
    private val logger: LoggerWrap,
    private val saveAnalyticsParametersQuizUseCase: SaveAnalyticsParametersQuizUseCase,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EvvoFenContract {

    /**
     * Because unbind calls clear rather than dispose, this container stays usable, so the
     * subscribe methods can be called again after unbind.
     */
    private val disposables = CompositeDisposable()

    override fun subscribeMessages() {
        // Upstream work is requested on the io scheduler, while the handlers below run on the main
        // thread, where openDeepLink uses context.
        val messages = WebViewMessageBus.messageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            messages.subscribe({ message: WebViewMessageRequest ->
                if (message.serviceName == "navigationTo") {
                    val deepLink = message.parameters.getDeepLinkPath()
                    val deepLinkQuiz = message.parameters.getDeepLinkQuiz()
                    if (!deepLinkQuiz.isNullOrBlank()) {
                        // The save runs in a new scope on dispatcher (IO by default) that is not
                        // held in disposables, so unbind does not cancel it and navigation does
                        // not wait for it.
                        CoroutineScope(dispatcher).launch {
                            saveAnalyticsParametersQuizUseCase.saveAnalyticsQuiz(
                                AnalyticsParametersQuizDomain(deepLinkQuiz)
                            )
                        }
                    }
                    // A malformed link is logged and this message is skipped.
                    val deepLinkUri = try {
                        URI(deepLink)
                    } catch (e: URISyntaxException) {
                        logger.sendWarn(CheckoutWebViewFragment::class.java, "webview error", e)
                        return@subscribe
                    }
                    // java.net.URI returns null here when the link has no query part; the
                    // converted and filtered result feeds whichever suffix builder runs below.
                    val queryParams = deepLinkUri.query.transformStringToQueryStringObject()
                        .filterQueryParams()
                    // A first element that is not a String throws; RxJava then disposes this
                    // subscription and the error lambda logs it.
                    val deepLinkType = deepLink.handlerDeepLinkPath().first as String
                    // Only the type "landing" takes the sub-home suffix; any other string gets the
                    // item suffix with slash.
                    val deepLinkFinal =
                        if (deepLinkType == "landing") {
                            deepLinkUri.createSuffixSubHome(queryParams)
                        } else {
                            deepLinkUri.createSuffixItemWithSlash(queryParams)
                        }
                    // The subHome toggle is read again for each navigation message.
                    openDeepLink(context, deepLinkFinal, deepLinkType, toggleRepository.subHome())
                }
            }, { error ->
                logger.sendWarn(
                    CheckoutWebViewFragment::class.java,
                    "webview error",
                    error
                )
            })
        )
    }

    override fun subscribeTracking() {
        disposables.add(
            trackingEventsUse.trackScreenView(null)
                .doOnNext { pair -> JavaWrapperSendAnalytics.sendData(pair.first, pair.second!!) }
                .onErrorReturn { Pair("", Bundle()) }
                .subscribe()
        )
        // Neither this stream nor the Salesforce one has an error handler, so an error ends it and
        // goes to RxJava's global error handling.
        disposables.add(
            appsFlyerService.appsFlyerEvents()
                .doOnNext { value: AppsFlyerModel -> AppsFlyerTracker.logModelEvent(context, value) }
                .subscribe()
        )
        // Each SalesForceData is destructured into event name and events before sending.
        disposables.add(
            salesForceService.salesForceEvents()
                .doOnNext { (eventName, events): SalesForceData -> SalesforceAnalytics.send(eventName, events) }
                .subscribe()
        )
    }

    override fun unbind() {
        disposables.clear()
    }
}
