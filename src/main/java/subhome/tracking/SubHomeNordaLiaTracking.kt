/*
 * Measures time spent on a sub home and reports it as a search event. setStartDate must run first.
 * If the tracking toggle is on, trackFinishedSubHome then sends the elapsed milliseconds from a
 * coroutine on the dispatcher and clears the start.
 */
package subhome.tracking

import android.content.Context

import br.com.talbetra.core.toggle.ToggleRepository

import com.shoestock.R

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nordalia.repository.NordaLiaRepository

class SubHomeNordaLiaTracking(
    private val context: Context,
    private val nordaLiaRepository: NordaLiaRepository,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SubHomeTracking {

    /**
     * Null means no start has been recorded, and finishing then sends nothing.
     */
    private var startDate: Date? = null

    override fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    override fun trackFinishedSubHome(finishDate: Date, date: String) {
        val start = startDate
        if (start != null && toggleRepository.isTrackingNordaLia()) {
            CoroutineScope(dispatcher)
                .launch {
                    val domain = context.getString(R.string.url_website)
                        .removePrefix("https://")
                        .plus("/subHome")

                    // Time spent on the sub home, in milliseconds
                    val consumedTime = finishDate.time - start.time

                    // Reuses the search event with the title "subHome", and request carries the
                    // duration. toInt keeps only the low 32 bits, so durations past Int.MAX_VALUE
                    // milliseconds wrap.
                    nordaLiaRepository.sendSearchEvent(
                        uuid = domain,
                        title = "subHome",
                        request = consumedTime.toInt(),
                        date = date
                    )
                    // Cleared only after the send returns, so if the send throws, this line is not
                    // reached and the start stays set.
                    startDate = null
                }
        }
    }
}
