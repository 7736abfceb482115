/*
 * Runs the presenter's filter-list use case on the typed text and returns its result.
 */
package app.filter2

import talbetra.com.napps.filter.list.presentation.FilterListModule

class SearchTermHandler(private val module: FilterListModule) : (CharSequence) -> Any? {
    override fun invoke(text: CharSequence): Any? {
        return FilterListModule.presenterOf(module).filterListUseCase.execute(text.toString())
    }
}
