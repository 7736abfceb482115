/*
 * Sends a home page-view event through the repository, but only while the tracking toggle is on.
 * The work runs in a new coroutine on the given dispatcher, which is IO by default, so the call
 * returns before the event is sent.
 */
package app.home.tracking

import android.content.Context
import br.com.talbetra.core.toggle.ToggleRepository
import com.shoestock.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nordalia.repository.NordaLiaRepository

class NordaLiaTrackingImpl(
	val context: Context,
	val nordaLiaRepository: NordaLiaRepository,
	val toggleRepository: ToggleRepository,
	val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : NordaLiaTracking {

	override fun sendPageViewEvent(qntA: Int, date: String) {
		if (toggleRepository.isTrackingNordaLia()) {
			CoroutineScope(dispatcher).launch {
				val propriety = context.getString(R.string.url_website).removePrefix("https://")
				val screenName = "$propriety/home"
				val screenIdentifier = "home"

				nordaLiaRepository.sendSearchEvent(screenName, screenIdentifier, qntA, date)
			}
		}
	}
}
