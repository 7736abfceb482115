/*
 * Sends product page views to the tracking repository when the tracking toggle is on. The path is
 * built from the site URL resource and the product ID, and is sent together with the type
 * "product", the position and the date.
 */
package app.nordalia

import android.content.Context
import br.com.talbetra.core.toggle.ToggleRepository
import com.shoestock.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nordalia.repository.NordaLiaRepository

class NordaLiaTrackingImpl(
    private val context: Context,
    private val nordaLiaRepository: NordaLiaRepository,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : NordaLiaTracking {

    override fun sendPageViewEvent(productId: String, position: Int, date: String) {

        // The toggle is checked on the caller's thread, so when it is off no coroutine is started
        // at all.
        if (toggleRepository.isTrackingNordaLia()) {
            CoroutineScope(dispatcher).launch {

                val url = context.getString(R.string.url_website).removePrefix("https://")
                nordaLiaRepository.sendSearchEvent(
                    "$url/$productId", "product", position, date
                )
            }
        }
    }
}
