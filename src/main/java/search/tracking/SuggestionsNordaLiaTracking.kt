/*
 * Reports search page views to the tracking repository when the tracking toggle is on. The toggle
 * is read on the caller's thread. A coroutine on the given dispatcher then builds the page
 * identifier and sends a search event.
 */
package search.tracking

import android.content.Context

import br.com.talbetra.core.toggle.ToggleRepository

import com.shoestock.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nordalia.repository.NordaLiaRepository

class SuggestionsNordaLiaTracking(
    private val context: Context,
    private val nordaLiaRepository: NordaLiaRepository,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchTracking {

    override fun trackPageView(request: Int, date: String) {
        if (toggleRepository.isTrackingNordaLia()) {
            // A new scope is made for each call, so the launch is not tied to any lifecycle and
            // cannot be cancelled from here.
            CoroutineScope(dispatcher)
                .launch {
                    val domain = context.getString(R.string.url_website)
                        .removePrefix("https://")
                        .plus("/search")

                    nordaLiaRepository.sendSearchEvent(
                        uuid = domain,
                        title = "search",
                        request = request,
                        date = date
                    )
                }
        }
    }
}
