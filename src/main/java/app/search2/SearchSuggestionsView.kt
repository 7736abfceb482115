/*
 * Contract for the search screen: loading and showing suggestion lists, recommendation clicks,
 * result navigation and the suggestion toggle.
 */
package app.search2

import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.SearchResult

interface SearchSuggestionsView {
    fun onRecommendationClicked(recommendation: Recommendation)

    fun loadSuggestions()

    fun navigateToResults(result: SearchResult?)

    fun isToggleEnabled(): Boolean
    val suggestionCount: Int

    fun showSuggestions(dataset: List<String>, replace: Boolean)
}
