/*
 * Holds one page of search results: paging counts, search identifiers, filters, suggestions,
 * product view models, and ad and search-engine metadata, with every default describing an empty
 * result.
 */
package br.com.talbetra.productlist.model

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.Aggregate
import talbetra.com.napps.network.api.model.response.QueryFilter
import talbetra.com.napps.network.api.model.response.SuggestionQuery

/**
 * SearchResult() yields empty = true with zero counts; adsMatchReason defaults to null but the
 * other nullable strings default to "". Java serialization needs every nested list element to be
 * Serializable too.
 */
@Keep
data class SearchResult(
    val total: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val empty: Boolean = true,
    val bannerId: String = "",
    val searchId: String = "",
    val redirectTo: String = "",
    val aggregates: List<Aggregate> = emptyList(),
    val queryFilters: List<QueryFilter> = emptyList(),
    val suggestions: List<SuggestionQuery> = emptyList(),
    val productItemViewModel: List<ProductItemViewModel> = emptyList(),
    val listName: String = "",
    val adsMatchReason: String? = null,
    val adsRequestedCount: Int = 0,
    val adsReturnedCount: Int = 0,
    val hasNetsGo: Boolean = false,
    val filterExpression: String? = "",
    val attributionToken: String? = "",
    val searchEngine: String? = ""
) : Serializable
