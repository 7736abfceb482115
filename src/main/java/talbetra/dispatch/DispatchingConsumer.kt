/*
 * Turns RxJava emissions into calls on the owner object, picking a handler by methodId. Some
 * handlers write results into the owner's screen or presenter state. Error handlers log the
 * Throwable, reset a cached Maybe to empty, or finish an activity. One handler starts a new stream
 * that clears impressions. The only state involved lives on the owner, and every call is
 * independent of the ones before it.
 */
package talbetra.dispatch

import android.app.Activity
import android.view.View
import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.uicomponents.text.TextUtils
import callbacks2.ClearImpressionsMapper
import callbacks2.CampaignRepository
import callbacks2.ImpressionCleaner
import callbacks2.ImpressionRepository
import callbacks2.RenderedMessage
import com.example.feature_webview.services.model.AppsFlyerModel
import com.shoestock.R
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import app.login.LoginCredentialsView
import app.login.LoginPresenter
import app.pdp.listeners.ProductDetailPresenter
import app.bravovel.BravoVelActivity
import app.search2.SearchFragment
import app.util.AppsFlyerTracker
import app.di.providers.TelvoVioPresenter
import app.checkout.ZipCodePresenter
import mydata.MyDataPresenter
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.lst.ProductListPresenter
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import suggestions.SearchSuggestion
import logging.AppLogger
import diagnostics.DebugLogger
import campaigns.Campaign
import responses.CampaignList
import messaging.DisplayMessage
import enums.EnumCompare
import java.util.Collections

/**
 * One Consumer type serves many call sites, chosen by methodId. Owner and t are cast to the types
 * each id expects, so a mismatched pair fails with ClassCastException inside accept. Any id
 * outside 0 to 12 takes the BravoVelActivity branch.
 */
class DispatchingConsumer<T>(
    @JvmField
    val owner: Any,
    @JvmField
    val methodId: Int
) : Consumer<T> {

    override fun accept(t: T) {
        when (methodId) {
            0 -> {
                val p = owner as CompositionParser
                val dm = t as DisplayMessage

                // display is nullable, so when it is null nothing is shown. The RenderedMessage
                // copies every render option and adds the message text and campaign id.
                p.display?.apply {
                    this.displayMessage(
                        dm.message,
                        RenderedMessage(
                            p.renderOptions.title,
                            p.renderOptions.titleSize,
                            p.renderOptions.titleTextAlignment,
                            p.renderOptions.body,
                            p.renderOptions.bodySize,
                            p.renderOptions.bodyTextAlignment,
                            p.renderOptions.imageUrl,
                            p.renderOptions.actionUrl,
                            dm.message,
                            dm.campaignId
                        )
                    )
                }
            }

            1 -> {
                val r = owner as CampaignRepository
                val ex = t as Throwable

                // After an error the cached campaign is replaced by an empty Maybe, so the value
                // cached before is dropped.
                r.cachedCampaign = Maybe.empty()
            }

            2 -> {
                val cl = owner as ImpressionCleaner
                val c: CampaignList = t as CampaignList

                cl.campaignRepository.let {
                    // A HashSet collects offer ids, so repeated ids count once. For example, two
                    // campaigns matching type 1 that share primary offer "a", plus one other
                    // campaign with fallback "b", give {a, b}.
                    val possibleClear = HashSet<String>()

                    for (campaign: Campaign in c.items) {
                        if (EnumCompare.isSame(campaign.type, 1)) {
                            possibleClear.add(campaign.primaryOffer.id)
                        } else {
                            possibleClear.add(campaign.fallbackOffer.id)
                        }
                    }
                    DebugLogger.debug("Potential impressions to clear: $possibleClear")

                    // defaultIfEmpty ensures ClearImpressionsMapper always gets a campaign, even
                    // when nothing is stored. subscribe() starts the completable without any
                    // result or error handler.
                    it.getCampaign().defaultIfEmpty(CampaignRepository.emptyCampaign).flatMapCompletable(ClearImpressionsMapper(it, possibleClear, 0)).subscribe()
                }
            }

            3 -> {
                val r = owner as ImpressionRepository
                val ex = t as Throwable

                // This resets the impression repository's cache in the same way as id 1, replacing
                // it with an empty Maybe.
                r.cachedMaybe = Maybe.empty()
            }

            4 -> {
                (owner as ZipCodePresenter).handleResponse(t as List<Nothing>)
            }

            5 -> {
                val r = owner as BaseActivity
                // This passes the activity and the credentials response to a static helper on
                // BaseActivity.
                BaseActivity.onRequestCredentialsReceived(r, t as RequestCredentialsResponse)
            }

            6 -> {
                val r = owner as TelvoVioPresenter
                r.handleResponse(t as List<Nothing>)
            }

            7 -> {
                val r = owner as LoginPresenter
                val ex = t as Throwable
                // The error is logged, the loading state is hidden, and then a network error is
                // shown for the presenter's mRequestId. The view is cast to LoginCredentialsView
                // at each call.
                AppLogger.logger.e(ex)
                (r.mView as LoginCredentialsView).hideLoading()
                (r.mView as LoginCredentialsView).showNetworkError(r.mRequestId)
            }

            8 -> {
                val r = owner as ProductListPresenter
                val ex = t as Throwable
                r.handleError(ex)
            }

            9 -> {
                val r = owner as MoreFragment
                val appsFlyerModel = t as AppsFlyerModel

                AppsFlyerTracker.logModelEvent(r.context, appsFlyerModel)
            }

            10 -> {
                val presenter = owner as MyDataPresenter
                val updateDataResponse = t as UpdateDataHashResponse

                // resetFeedback runs first. The feedback status and message are therefore always
                // set again, and any errorStatus other than null, "EXPIRED" or "ERROR" leaves the
                // reset values in place.
                presenter.resetFeedback()

                when (updateDataResponse.errorStatus) {
                    null -> {
                        // A null errorStatus means success. Only then are the new phone number and
                        // type copied onto the presenter.
                        presenter.phone.number = updateDataResponse.newValue
                        presenter.phone.type = updateDataResponse.type
                        presenter.feedbackStatus = FeedbackStatus.SUCCESS
                        presenter.feedbackMessage = presenter.view.context.getString(R.string.feedback_update_phone_success)
                    }
                    "EXPIRED" -> {
                        presenter.feedbackStatus = FeedbackStatus.EXPIRED
                        presenter.feedbackMessage = presenter.view.context.getString(R.string.feedback_update_data_expired)
                    }
                    "ERROR" -> {
                        presenter.feedbackStatus = FeedbackStatus.ERROR
                        presenter.feedbackMessage = presenter.view.context.getString(R.string.feedback_update_phone_failed)
                    }
                }
            }

            11 -> {
                val r = owner as ProductDetailPresenter
                val ex = t as Throwable
                // The error is only logged as a warning through the class's static LOGGER, with an
                // empty extra list.
                ProductDetailPresenter.LOGGER.sendWarn(ProductDetailPresenter::class.java, "Error when cannot show qualified Stamp", ex, Collections.emptyList())
            }

            12 -> {
                val rp = owner as SearchFragment
                val suggestions = t as List<SearchSuggestion>
                val isEmptyTerm = rp.currentTerm.isEmpty()
                // Suggestions are shown when there are some and no recommendations exist, or when
                // the current term is empty. For example, with term "" and recommendations
                // present, a non-empty list is still shown. With term "ab" and recommendations
                // present, nothing changes.
                val showSuggestions = suggestions.isNotEmpty() && !rp.recommendationHelper.responsePresenter.hasRecommendations

                if (suggestions.isEmpty()) {
                    rp.emptyView.visibility = View.VISIBLE
                    rp.suggestionsContainer.visibility = View.GONE
                } else if (showSuggestions || isEmptyTerm) {

                    val term = rp.currentTerm

                    val highlightedSuggestions = mutableListOf<SearchSuggestion>()
                    suggestions.forEach {
                        // Each suggestion is copied rather than changed in place, and the current
                        // term is set in bold in the copy.
                        val highlightedSuggestion = SearchSuggestion(it.name, it.normalizedName, it.rank)
                        highlightedSuggestion.highlighted = TextUtils.boldSubstring(it.name, term)
                        highlightedSuggestions.add(highlightedSuggestion)
                    }
                    // A "clear history" entry goes at the end, with an empty normalized name and
                    // rank -1. Inserting at size is the same as appending.
                    highlightedSuggestions.add(highlightedSuggestions.size, SearchSuggestion(rp.getString(R.string.search_clear_history), "", -1))

                    rp.emptyView?.visibility = View.GONE
                    rp.suggestionsContainer?.visibility = View.VISIBLE

                    // Drop any recommendation view from the suggestions container
                    val recommendationView = rp.suggestionsContainer.findViewById<View>(R.id.recommendation)
                    // An existing recommendation view is removed, so only the suggestion list
                    // fills the container.
                    if (recommendationView != null) {
                        rp.suggestionsContainer.removeView(recommendationView)
                    }

                    with(rp.adapter) {
                        // The old item list is cleared, the new list is assigned, and
                        // notifyDataSetChanged redraws every row.
                        items.clear()
                        items = highlightedSuggestions
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // This is the fallback branch. It logs the error, sets RESULT_OK even though this
                // is an error path, and then closes the activity.
                val ppc = owner as BravoVelActivity
                val ex = t as Throwable

                AppLogger.logger.e(ex)

                ppc.setResult(Activity.RESULT_OK)
                ppc.finish()
            }
        }
    }
}
