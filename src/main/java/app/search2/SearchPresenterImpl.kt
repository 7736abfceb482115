/*
 * Connects a search suggestions view to its use cases. Typed terms fetch suggestions and parent
 * SKUs on the dispatcher, and the results are applied to the view on the main thread. Performed
 * queries are saved in the background. Submitted paths become a search URL whose Rx result is
 * mapped and passed to the view for navigation. Only the latest suggestions request is kept for
 * cancelling, while Rx subscriptions collect in a shared composite.
 */
package app.search2

import app.search3.SearchResultsFetcher
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.search.GetSearchSuggestionsRecommendationsUseCase
import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.SearchResultFromResponse
import br.com.talbetra.uicomponents.text.TextUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchPresenterImpl(
    val view: SearchSuggestionsView,
    val getSearchUseCase: SearchResultsFetcher,
    val getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase,
    val saveLastSearchTermUseCase: SaveLastSearchTermUseCase,
    val getSearchSuggestionsRecommendationsUseCase: GetSearchSuggestionsRecommendationsUseCase,
    val toggleRepository: ToggleRepository,
    val schedulerStrategies: SchedulerStrategies,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchTermListener {

    /**
     * Collects each subscription made in onSearchSubmitted; nothing in this class disposes it.
     */
    val disposables = CompositeDisposable()

    /**
     * Holds the request for the most recent term so that the next term can cancel it.
     */
    private var suggestionsJob: Job? = null

    override fun onTermChanged(term: String) {
        // Cancelling first stops an older, slower response from overwriting the suggestions for a
        // newer term.
        suggestionsJob?.cancel()
        suggestionsJob = CoroutineScope(dispatcher).launch {
            val result = getSearchSuggestionsRecommendationsUseCase(term)

            // View updates must run on the main thread
            withContext(Dispatchers.Main) {
                // A null suggestions list falls back to loadSuggestions, while an empty but
                // non-null list is still shown.
                result.suggestions?.let {
                    view.showSuggestions(it, true)
                } ?: run {
                    view.loadSuggestions()
                }

                // Parent SKUs are wrapped in an untitled Recommendation only when the list is
                // non-empty, so a null or empty list makes no recommendation call.
                val recomendation = result.parentSkus?.let {
                    if (it.isNotEmpty()) {
                        Recommendation().apply {
                            title = ""
                            recommendations = it
                        }
                    } else null
                }

                recomendation?.let {
                    view.onRecommendationClicked(it)
                }
            }

        }
    }

    override fun onSearchPerformed(query: String) {
        // No reference to this job is kept, so a later save never cancels an earlier one.
        CoroutineScope(dispatcher).launch {
            saveLastSearchTermUseCase(query)
        }
    }

    override fun onSearchSubmitted(path: String) {
        val quantidadeSuggestions = view.suggestionCount
        // The suggestion count goes into the URL only when the toggle is on and the count is
        // nonzero. For example, toggle on with 0 suggestions uses the one-argument form.
        val url = if (view.isToggleEnabled() && quantidadeSuggestions != 0)
            TextUtils.getSearchUrl(path, quantidadeSuggestions)
        else
            TextUtils.getSearchUrl(path)

        // Each response is wrapped with the toggle repository and the payment promo use case. On
        // error the view still navigates, with null, and the message is logged.
        val disposable = getSearchUseCase.execute(url)
            .compose { schedulerStrategies.applyScheduler(it) }
            .map {
                SearchResultFromResponse(it, toggleRepository, getPaymentPromoTypeUseCase)
            }
            .subscribe(
                { view.navigateToResults(it) },
                { t ->
                    view.navigateToResults(null)
                    Timber.e("Error sending report : %s", t.localizedMessage)
                }
            )

        // Tracks the subscription so that it can be disposed along with the others.
        disposables.add(disposable)
    }
}
