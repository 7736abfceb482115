/*
 * Implements an RxJava Action whose kind picks what runs. Kind 0 marks an impression as recorded.
 * Kind 1 refreshes a product page's promotion stamp and countdown from its promotion presenter.
 * Any other kind releases the link tracker, marks the deep link handled and asks the handler to
 * finish.
 */
package callbacks2

import app.launch.DeepLinkHandler
import br.com.talbetra.model.domain.product.ClosenessDomain
import io.reactivex.functions.Action
import talbetra.com.napps.pdp.ProductDetailActivity

class SwitchedAction(val target: Any?, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> (target as ImpressionState).impressionRecorded = true
            1 -> with(target as ProductDetailActivity) {
                val presenter = lanleRoPresenter
                val closeness: ClosenessDomain?
                if (presenter != null) {
                    val promotion = presenter.getActivePromotion()
                    // The active promotion is marked as timed out before its closeness is read;
                    // with no promotion, closeness stays null.
                    closeness = promotion?.let {
                        it.timesUp = true
                        it.getCloseness()
                    }
                    // With no closeness or communication, the message receives an empty string.
                    presenter.addnMessage(closeness?.communication?.stamp ?: "")
                } else {
                    closeness = null
                }
                closeness?.let {
                    binding.lanleRo.bind(it)
                }

                val expirationDate = lanleRoPresenter?.getActiveExpirationDate()
                // Only a non-null empty date hides the countdown. A null date, when there is no
                // presenter or no active date, still shows it and starts the timer with "-1".
                if (expirationDate != null && expirationDate.isEmpty()) {
                    hideTimer()
                    binding.countdown.hide()
                    personalizationSheet?.hideCountdown()
                } else {
                    binding.countdown.show()
                    personalizationSheet?.showCountdown()
                    startTimer(
                        expirationDate ?: "-1",
                        false
                    )
                }

            }
            else -> (target as DeepLinkHandler).run {
                // The tracker is released before deepLinkHandled is set and tryFinish runs.
                linkTrackerRepository.release()
                deepLinkHandled = true
                tryFinish()
            }
        }
    }
}
