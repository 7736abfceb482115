/*
 * Connects a web view screen to analytics and to a shared message bus through RxJava. start
 * subscribes to screen-view, AppsFlyer and Salesforce event streams and passes each item to its
 * tracker. observeMessages relays bus messages to the view. All subscriptions share one
 * CompositeDisposable, which unBind clears.
 */
package webview.presenter

import android.content.Context
import android.os.Bundle
import app.callback2.AppsFlyerEventSource
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.util.AppsFlyerTracker
import app.webview2.WebViewMessageBus
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.feature_logger.logger.HandlerLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.couponpage.CouponPageFragment

class WebViewPresenterImpl(
    private val context: Context,
    private val view: WebViewView,
    private val trackingEventsUse: ScreenViewTracker,
    private val appsFlyerService: AppsFlyerEventSource,
    private val salesForceService: SalesForceEventStream
) : WebViewPresenter {

    /**
     * clear() disposes every held subscription but keeps the container usable, so start or
     * observeMessages can add new ones after unBind.
     */
    private val disposables = CompositeDisposable()

    override fun start() {
        disposables.add(
            trackingEventsUse.trackScreenView(view.getScreenView())
                .doOnNext { (event, params) ->
                    JavaWrapperSendAnalytics.sendData(event, params!!)
                }
                .onErrorReturn { Pair("", Bundle()) }
                .subscribe()
        )

        disposables.add(
            appsFlyerService.appsFlyerEvents()
                .doOnNext { event ->
                    AppsFlyerTracker.logModelEvent(context, event)
                }
                .subscribe({ }, { error ->
                    HandlerLogger.sendWarn(
                        CouponPageFragment::class.java,
                        "webview error",
                        error
                    )
                })
        )

        disposables.add(
            salesForceService.salesForceEvents()
                .doOnNext { (categoryName, eventParams) ->
                    SalesforceAnalytics.send(categoryName, eventParams)
                }
                .subscribe({ }, { error ->
                    HandlerLogger.sendWarn(
                        CouponPageFragment::class.java,
                        "webview error",
                        error
                    )
                })
        )
    }

    override fun observeMessages() {
        disposables.add(
            WebViewMessageBus.messageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    view.handleMessage(message)
                }, { error ->
                    HandlerLogger.sendWarn(
                        CouponPageFragment::class.java,
                        "webview error",
                        error
                    )
                })
        )
    }

    override fun unBind() {
        disposables.clear()
    }
}
