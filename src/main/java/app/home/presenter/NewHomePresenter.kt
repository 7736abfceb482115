/*
 * Presents the home screen. loadHomeStructure fetches the home layout on a background dispatcher,
 * then on the main dispatcher subscribes to recommendations and gives the view the layout with
 * unfilled recommendation slots removed. Other methods pass search terms, campaign urls and in-app
 * message requests to the view, prefs or the current-campaign singleton, and wrap the home load in
 * a metric that startHomeMetrics opens and stopHomeMetrics closes. Rx subscriptions collect in one
 * composite that unbind disposes.
 */
package app.home.presenter

import android.content.Context
import android.os.Handler
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.core.util.ifNotEmpty
import br.com.talbetra.core.util.parseSearchTermQueryToTitle
import br.com.talbetra.domain.home.GetHomeStructureUseCase
import br.com.talbetra.domain.home.IsCampaignOwnerUseCase
import br.com.talbetra.home.analytics.belvarel.HomeBelvaRel
import br.com.talbetra.home.presenter.NewHomeContract
import br.com.talbetra.model.domain.home.DefaultStructure
import br.com.talbetra.model.domain.home.RecommendationStructure
import br.com.talbetra.model.domain.home.transformToDefaultStructure
import br.com.talbetra.model.response.recommendations.Recommendation
import com.shoestock.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_
import app.recommendation.RecommendationRepository
import app.util.UrlUtils

class NewHomePresenter(
    private val context: Context,
    private val prefs: Prefs_,
    private val view: NewHomeContract.View,
    private val getHomeStructureUseCase: GetHomeStructureUseCase,
    private val isCampaignOwnerUseCase: IsCampaignOwnerUseCase,
    private val belvaRel: HomeBelvaRel,
    private val recommendationRepository: RecommendationRepository,
    private val metricMonitor: MetricMonitor,
    private val schedulerStrategies: SchedulerStrategies,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : NewHomeContract.Presenter {

    /**
     * Holds the recommendation subscriptions so unbind can dispose them.
     */
    private val disposables = CompositeDisposable()

    override fun isGoListBySearchValidated(mTermSearch: String) {
        mTermSearch.parseSearchTermQueryToTitle().ifNotEmpty {
            // Passes both the raw term and the title parsed from it to the list screen.
            view.goList(mTermSearch, it)
        }
    }

    override fun loadHomeStructure() {
        view.showProgress()
        CoroutineScope(dispatcher).launch {
            // Each structure is converted with the current non-default campaign, looked up once
            // per element, and these lookups run with the use case on the background dispatcher.
            val list = getHomeStructureUseCase()
                .map { it.transformToDefaultStructure(isCampaignOwnerUseCase.getCampaignNotDefault(context.getString(R.string.default_campaign))) } as MutableList<DefaultStructure>
            withContext(dispatcherMain) {
                val items = mutableListOf<Recommendation>()
                val fetchRecommendations = recommendationRepository.fetchRecommendations(CustomApplication.getFcmToken())
                    .compose { schedulerStrategies.applyScheduler(it) }

                // Builds the view with the items received so far, on completion and on error alike.
                fun buildWithReceivedItems() {
                    val defaultStructurelist = ArrayList<RecommendationStructure>()
                    for (defaultStructure in list) {
                        if (defaultStructure is RecommendationStructure) {
                            defaultStructurelist.add(defaultStructure)
                        }
                    }
                    val listRecommendation = defaultStructurelist.toMutableList()
                    // Drop the recommendation slots that have no recommendation to fill them
                    val calculatedIndex = listRecommendation.size - items.size
                    // For example, with three recommendation slots and two received items,
                    // calculatedIndex is 1 and the last slot is removed; with as many items as
                    // slots or more, nothing is removed.
                    if (calculatedIndex > 0) list.removeAll(listRecommendation.takeLast(calculatedIndex))
                    view.buildStructure(list, items)
                    view.hideProgress()
                }

                val subscription = fetchRecommendations.subscribe(
                    {
                        // Each emitted batch is only collected here; the view is built once, on
                        // the terminal event.
                        items.addAll(it)
                    },
                    {
                        Timber.e("Error loading recommendations in home: $it")
                        // A failed fetch still builds the home, with whatever recommendations
                        // arrived before the error.
                        buildWithReceivedItems()
                    },
                    {
                        buildWithReceivedItems()
                    }
                )

                disposables.add(subscription)
            }
        }
    }

    override fun sendBelvaRelHomeEvent() {
        belvaRel.sendHomeViewEvent()
    }

    override fun setHomeMetricsAttribute() {
        metricMonitor.attribute("HOME_LOAD_ATTRIBUTE", "HOME_LOAD_INIT_VIEW")
    }

    override fun setNewCampaign(url: String) {
        val map = UrlUtils.mapQueryParams(url)
        // The current campaign changes only when the url's query has a campaign key.
        if (map.containsKey("campaign")) {
            CurrentCampaign.getInstance().setCurrentCampaign(map["campaign"].toString())
        }
    }

    override fun showSalesforceInAppMessage() {
        // The flag is stored before the delay, while the message id is read only when the delayed
        // task runs one second later on the calling thread's looper.
        prefs.shouldShowInAppMessage().put(true)
        Handler().postDelayed({
            view.showSalesforceInAppMessage(prefs.inAppMessageId().get())
        }, 1000L)
    }

    override fun startHomeMetrics() {
        metricMonitor.start("HOME_LOAD_TIME")
    }

    override fun stopHomeMetrics() {
        // Marks the load as finished before stopping the metric that startHomeMetrics started.
        metricMonitor.attribute("HOME_LOAD_ATTRIBUTE", "HOME_LOAD_FINISHED").stop()
    }

    override fun unbind() {
        // Clear disposes the current subscriptions; dispose then also disposes any subscription
        // added later.
        disposables.clear()
        disposables.dispose()
    }
}
