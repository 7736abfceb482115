/*
 * Builds a search URL from a stored base path and filter pairs, requests it through the Retrofit
 * service, and maps the response to a SearchResult. setSearchBaseUrl overwrites the base URL and
 * the optimizedSearch flag, and every later search reads them. Before the request the URL goes
 * through the free-shipping use case, but the result is paired with the URL as built here.
 */
package app.search

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.productlist.model.SearchResultFromResponse
import filter.QueryPairToString
import io.reactivex.Single
import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase
import talbetra.com.napps.network.api.service.ServicesRetrofit

class SearchRepositoryImpl(
    private val service: ServicesRetrofit,
    private val schedulerStrategies: SchedulerStrategies,
    private val toggleRepository: ToggleRepository,
    private val createUrlToFreeShippingUseCase: CreateUrlToFreeShippingUseCase,
    private  val getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase
): SearchRepository {

    /**
     * This default is used until setSearchBaseUrl is called.
     */
    private var searchUrl = "/ts/v2/search?"
    private var optimizedSearch = false

    override fun setSearchBaseUrl(searchBaseUrl: String, optimizedSearch: Boolean) {
        this.searchUrl = searchBaseUrl
        this.optimizedSearch = optimizedSearch
    }

    override fun performFilteredSearch(filters: List<Pair<String, String>>): Single<Pair<SearchResult, String>> {
        // Drops any existing query, so "/ts/v2/search?a=1" yields "/ts/v2/search".
        val baseUrl = searchUrl.split("?").first()
        val url = buildString {
            // With no filters no "?" is added, and the joined string is empty.
            append(if (filters.isNotEmpty()) "$baseUrl?" else baseUrl)
            // Each pair is turned into text by QueryPairToString, and the pieces are joined with
            // "&".
            append(filters.joinToString("&", transform = QueryPairToString))
        }

        return service.searchByUrl(
            createUrlToFreeShippingUseCase.execute(optimizedSearch, url)
        )
            .compose { schedulerStrategies.applyScheduler(it) }
            .map { Pair(
                SearchResultFromResponse(
                    it,
                    toggleRepository,
                    getPaymentPromoTypeUseCase
                ),
                url)
            }
    }
}
