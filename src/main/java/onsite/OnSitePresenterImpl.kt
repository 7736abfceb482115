/*
 * Presenter that connects the on-site view to analytics streams, web-view messages, offer status
 * and the on-site config. Every Rx subscription it opens goes into one shared CompositeDisposable,
 * and unBind clears that together with the config use case's own binding. bind forwards
 * screen-view, AppsFlyer, Salesforce and pageView-start events to their senders. trackNordaLia
 * later reports the finished sub-home, whose start date bind may have stored.
 */
package onsite

import android.content.Context
import android.os.Bundle
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.orFalse
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCase
import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCase
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.offeronsite.usecase.GetOfferOnSiteStatusUseCase
import app.callback2.AnalyticsEventSource
import app.callback2.AppsFlyerEventSource
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.util.AppsFlyerTracker
import app.util.DateUtils2
import app.webview2.WebViewMessageBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.subhome.SubHomeFragment
import subhome.tracking.SubHomeTracking

/**
 * Every collaborator is injected, and the view is kept for the presenter's whole life and called
 * back from subscriptions.
 */
class OnSitePresenterImpl(
    private val context: Context,
    private val view: OnSiteView,
    private val trackingEventsUse: ScreenViewTracker,
    private val getOfferOnSiteStatusUseCase: GetOfferOnSiteStatusUseCase,
    private val appsFlyerService: AppsFlyerEventSource,
    private val salesForceService: SalesForceEventStream,
    private val nordaLiaService: AnalyticsEventSource,
    private val subHomeNordaLiaTracking: SubHomeTracking,
    private val getOnSiteConfigUseCase: GetOnSiteConfigUseCase,
    private val setOnSiteAlreadyAnimatedUseCase: SetOnSiteAlreadyAnimatedUseCase,
    private val schedulerStrategies: SchedulerStrategies,
) : OnSitePresenter {

    /**
     * Holds subscriptions from bind, observeWebViewRequests and checkOfferStatus; calling bind or
     * checkOfferStatus again adds more subscriptions rather than replacing earlier ones.
     */
    private val disposables = CompositeDisposable()

    override fun bind() {
        // The fallback pair from onErrorReturn is emitted below doOnNext, so it is never sent to
        // analytics; an error just ends this stream quietly.
        disposables.add(
            trackingEventsUse.trackScreenView(view.getScreenView())
                .doOnNext { (sKey, bundle) ->
                    JavaWrapperSendAnalytics.sendData(sKey, bundle!!)
                }
                .onErrorReturn { Pair("", Bundle()) }
                .subscribe()
        )

        // Each AppsFlyer event model is logged with the presenter's context as it arrives.
        disposables.add(
            appsFlyerService.appsFlyerEvents()
                .doOnNext { AppsFlyerTracker.logModelEvent(context, it) }
                .subscribe()
        )

        // Each event is destructured into its two parts and passed straight to
        // SalesforceAnalytics.
        disposables.add(
            salesForceService.salesForceEvents()
                .doOnNext { (se, map) ->
                    SalesforceAnalytics.send(se, map)
                }
                .subscribe()
        )

        // Only the map half of each event is read, and a null map is skipped.
        disposables.add(
            nordaLiaService.events()
                .doOnNext { (_, map) ->
                    map?.let {
                        val eventName = it["eventName"]
                        val status = it["status"]
                        // Both checks are exact string comparisons against the map values, so any
                        // other event name or status leaves the start date unchanged.
                        if (eventName == "pageView" && status == "start") {
                            // A missing "date" reaches parseDateTime as the text "null", because
                            // toString is called on a nullable value.
                            val date = DateUtils2.parseDateTime(it["date"].toString())
                            // This stored start date is the counterpart of the finish recorded in
                            // trackNordaLia.
                            subHomeNordaLiaTracking.setStartDate(date)
                        }
                    }
                }
                .subscribe()
        )
    }

    /**
     * Messages are taken on the io scheduler and delivered on the main thread, so
     * handleWebViewMessage can touch the UI; an error is logged and ends the subscription.
     */
    override fun observeWebViewRequests() {
        disposables.add(
            WebViewMessageBus.messageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view.handleWebViewMessage(it) },
                    { e ->
                        HandlerLogger.sendWarn(SubHomeFragment::class.java, "webview error", e)
                    }
                )
        )
    }

    override fun checkOfferStatus(clusterIds: List<String>) {
        // Threading is left to schedulerStrategies; the view gets hasOfferStatus passed through
        // orFalse, and a failure is only logged, leaving setOfferStatus uncalled.
        disposables.add(
            getOfferOnSiteStatusUseCase.execute(clusterIds)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                    { res ->
                        view.setOfferStatus(res.hasOfferStatus.orFalse())
                    },
                    { e ->
                        HandlerLogger.sendWarn(SubHomeFragment::class.java, "HasOfferStatus error", e)
                    }
                )
        )
    }

    // The on-site config is shown only once; afterwards it is marked as already animated.
    override fun showOnSiteConfig() {
        // The callback runs with the loaded config as its receiver, which may be null; a null
        // config shows nothing and marks nothing.
        getOnSiteConfigUseCase.invoke {
            val getOnSiteConfigModel = this
            if (view.let { true } && getOnSiteConfigModel != null) {
                // Marking happens right after showing, so a later call sees alreadyAnimated as
                // true and skips the view.
                if (getOnSiteConfigModel.alreadyAnimated.not()) {
                    view.showOnSite(getOnSiteConfigModel)
                    setOnSiteAlreadyAnimatedUseCase.invoke(true)
                }
            }
        }
    }

    override fun trackNordaLia() {
        val endDate = DateUtils2.nowInDate()
        // The finish is reported in two forms: endDate from nowInDate, and dateFinished as the UTC
        // date and UTC time joined by one space.
        val dateFinished = "${DateUtils2.currentDateUtc()} ${DateUtils2.currentTimeUtc()}"
        subHomeNordaLiaTracking.trackFinishedSubHome(endDate, dateFinished)
    }

    override fun unBind() {
        // clear disposes every subscription but keeps the container usable, so bind and the other
        // observers can be started again afterwards.
        disposables.clear()
        // The config use case's binding is released separately, because its callback is not
        // tracked in disposables.
        getOnSiteConfigUseCase.unbind()
    }
}
