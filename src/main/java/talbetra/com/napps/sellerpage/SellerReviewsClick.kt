/*
 * Logs the seller reviews event as a click on the given analytics logger.
 */
package talbetra.com.napps.sellerpage

import br.com.talbetra.analytics.ga.GaLogger

object SellerReviewsClick : (GaLogger) -> Unit {
    override fun invoke(logger: GaLogger) {
        logger.click(SellerReviewsEvent)
    }
}
