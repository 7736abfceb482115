/*
 * Sends NordaLia tracking events only while the toggle is on, each inside a coroutine on the given
 * dispatcher, with IO as the default. The calling thread returns at once without waiting for the
 * result.
 */
package tracking

import android.content.Context
import br.com.talbetra.core.toggle.ToggleRepository
import com.shoestock.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nordalia.repository.NordaLiaRepository

class NordaLiaTrackingImpl(
    private val context: Context,
    private val nordaLiaRepository: NordaLiaRepository,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : NordaLiaTracking {
    override fun sendPageViewEvent(pageType: String, position: Int, date: String) {
        if (toggleRepository.isTrackingNordaLia()) {
            // Each call builds a new scope that is not tied to any lifecycle, so the send is not
            // cancelled with the caller.
            CoroutineScope(dispatcher).launch {
                val url = "${context.getString(R.string.url_website).removePrefix("https://")}/$pageType"
                nordaLiaRepository.sendSearchEvent(url, pageType, position, date)
            }
        }
    }

    override fun sendNordaLiaClickEvent(
        isSearchWithResult: Boolean,
        productId: String,
        searchTerm: String?,
        position: Int,
        date: String,
    ) {
        if (toggleRepository.isTrackingNordaLia()) {
            CoroutineScope(dispatcher).launch {
                // With isSearchWithResult true, this sends type "searchWithResult" and title
                // "search". With false, it sends type "category" and an empty title.
                val pageType = if (isSearchWithResult) {
                    "searchWithResult"
                } else {
                    "category"
                }
                val category =  if (isSearchWithResult) {
                    "search"
                } else {
                    ""
                }
                // productId goes as uuid and position as request. searchTerm may be null and is
                // passed through as section.
                nordaLiaRepository.sendPageView(
                    uuid = productId,
                    title = category,
                    type = pageType,
                    section = searchTerm,
                    request = position,
                    date = date
                )
            }
        }
    }
}
