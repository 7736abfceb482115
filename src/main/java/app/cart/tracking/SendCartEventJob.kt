package app.cart.tracking

import com.shoestock.R

internal class SendCartEventJob(
    private val tracker: CartNordaLiaTrackingImpl,
    private val pageType: String,
    private val elapsed: Int,
    private val channel: String
) {
    suspend fun run() {
        tracker.nordaLiaRepository.sendSearchEvent(
            tracker.context.getString(R.string.url_website).removePrefix("https://") + "/" + pageType,
            pageType,
            elapsed,
            channel
        )
    }
}
