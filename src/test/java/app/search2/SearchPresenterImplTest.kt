/*
 * Drives SearchPresenterImpl's onSearchSubmitted with a hand-written view and a fetcher that logs
 * each path it is asked for. The fetcher returns the shared answer, a failing Single, so both
 * tests follow the failure branch. Dependencies these paths never touch are proxies that throw on
 * any call, so reaching one fails the test with the called method's name.
 */
package app.search2

import app.search3.SearchResultsFetcher
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.search.GetSearchSuggestionsRecommendationsUseCase
import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.testutils.SchedulerStrategiesMock
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.SearchResponse
import java.lang.reflect.Proxy

class SearchPresenterImplTest {

    /**
     * The toggle and suggestion count are the inputs the tests vary; navigateToResults records
     * each result, null included.
     */
    private class FakeView(var toggle: Boolean, override val suggestionCount: Int) : SearchSuggestionsView {
        val results = mutableListOf<SearchResult?>()
        override fun onRecommendationClicked(recommendation: Recommendation) {}
        override fun loadSuggestions() {}
        override fun navigateToResults(result: SearchResult?) { results += result }
        override fun isToggleEnabled() = toggle
        override fun showSuggestions(dataset: List<String>, replace: Boolean) {}
    }

    private val asked = mutableListOf<String>()
    /**
     * No test here replaces it, so every fetch fails.
     */
    private var answer: Single<SearchResponse> = Single.error(RuntimeException("offline"))
    private val fetcher = object : SearchResultsFetcher {
        override fun execute(path: String): Single<SearchResponse> {
            asked += path
            return answer
        }
    }

    /** Neither is reached on the paths tested here. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    /**
     * Each call builds a fresh presenter, while the fetcher's log is shared across them.
     */
    private fun presenter(view: FakeView) = SearchPresenterImpl(
        view,
        fetcher,
        unused<GetPaymentPromoTypeUseCase>(),
        unused<SaveLastSearchTermUseCase>(),
        unused<GetSearchSuggestionsRecommendationsUseCase>(),
        unused<ToggleRepository>(),
        SchedulerStrategiesMock()
    )

    @Test
    fun theTermIsNormalisedIntoThePlainSearchUrlWhenTheToggleIsOffOrThereAreNoSuggestions() {
        presenter(FakeView(toggle = false, suggestionCount = 4)).onSearchSubmitted("Tênis Azul")
        presenter(FakeView(toggle = true, suggestionCount = 0)).onSearchSubmitted("Tênis Azul")

        // From "Tênis Azul" both cases give q=tenis+azul: accents dropped, lower case, and the
        // space sent as a plus.
        assertEquals(listOf("/ts/v2/search?q=tenis+azul", "/ts/v2/search?q=tenis+azul"), asked)
    }

    @Test
    fun aFailedSearchStillNavigatesWithNoResult() {
        val view = FakeView(toggle = false, suggestionCount = 0)

        presenter(view).onSearchSubmitted("bota")

        // The fetch error still leads to exactly one navigation, with null as the result.
        assertEquals(listOf<SearchResult?>(null), view.results)
    }
}
