/*
 * Places a list of recommendations into a container view once. Each placeholder view first gets
 * the next recommendation rendered right after its own position. The rest are then rendered at
 * positions counted from 1, optionally after skipping startIndex items, and a showcase event is
 * sent for them. The container is held weakly and, if unset, is taken from the first placeholder's
 * parent.
 */
package talbetra.com.napps.recommendation

import android.view.View
import android.view.ViewGroup
import recommendation.RecommendationAnalytics
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.response.recommendations.Recommendation
import com.google.gson.Gson
import app.util.CustomerPreferences
import java.lang.ref.WeakReference
import tracking.ProductTrackingInfo
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import org.koin.core.component.KoinComponent
import app.di.service.ServiceLocator

open class RecommendationResponsePresenter(
    restClient: RestClient,
    view: RecommendationContract,
    val pageType: ProductTrackingInfo,
    val trackingName: String,
    val analyticsTracker: RecommendationAnalytics
) : BasePresenter<Any, RecommendationContract>(restClient, view), KoinComponent {
    var recommendations: List<Recommendation>? = null

    var recommendationViews: List<View>? = null

    var containerRef: WeakReference<ViewGroup>? = null

    var gsonLazy: Lazy<Gson> = ServiceLocator.inject(Gson::class.java)

    /**
     * Set to true at the end of every handleResponse call that does not return early, including
     * one with an empty list; from then on, later responses render nothing.
     */
    var responseHandled = false
    var startIndex = -1

    override fun handleResponse(response: Any?) {
        recommendations = response as List<Recommendation>?

        if (!CustomerPreferences.isListEmpty(recommendations) && responseHandled.not()) {
            if (CustomerPreferences.isListEmpty(recommendationViews) && (containerRef?.get() == null)) {
                // Returning here skips setting responseHandled, so a later response can still
                // render once a container or placeholders exist.
                return
            }

            if ((containerRef?.get() == null) && !CustomerPreferences.isListEmpty(recommendationViews)) {
                containerRef = WeakReference(recommendationViews!![0].parent as ViewGroup?)
            }

            if (containerRef?.get() == null) {
                return
            }

            if (!CustomerPreferences.isListEmpty(recommendationViews)) {
                recommendationViews?.forEach { view ->
                    if (recommendations!!.isEmpty()) return@forEach

                    val rec = recommendations?.get(0)
                    // A placeholder at child position 2 gives index 3, so its recommendation is
                    // numbered right after it.
                    val index = containerRef!!.get()!!.indexOfChild(view).inc()
                    (mView as RecommendationContract).renderRecommendations(containerRef?.get(), rec!!, index, pageType, trackingName)
                    (recommendations as MutableList<Recommendation>).removeAt(0)
                }
            }

            if (startIndex != -1) {
                // Applied after the placeholders have taken their items: with 5 left and
                // startIndex 2, the last 3 are rendered as positions 1 to 3.
                recommendations = recommendations?.drop(startIndex)
            }


            if (!CustomerPreferences.isListEmpty(recommendations)) {
                recommendations?.forEachIndexed { index, recommendation ->
                    (mView as RecommendationContract).renderRecommendations(containerRef?.get(), recommendation, index.inc(), pageType, trackingName)
                }
                (recommendations)?.let { analyticsTracker.sendShowcaseEvent(it, Page.DETAIL_PAGE_VIEW) }
            }
        }

        responseHandled = true
    }

    override fun handleResponseError(error: Any?) {
        error as List<*>?
    }

}
