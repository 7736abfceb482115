/*
 * Sets the category and label of an analytics event for the seller page's more-reviews link.
 */
package talbetra.com.napps.sellerpage

import br.com.talbetra.analytics.ga.model.GaEvent

object SellerReviewsEvent : (GaEvent) -> Unit {
    override fun invoke(event: GaEvent) {
        with(event) {
            category = "PaginaDoLojista"
            label = "mais_avaliacoes_seller"
        }
    }
}
