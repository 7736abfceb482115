/*
 * Fills a GaImpressionClick for a home click. The promotion is built by createPromotion from the
 * promotions map and the promotion name, the action is fixed, and the label is the fragment's
 * miPathPrefix.
 */
package app.home.presenter

import br.com.talbetra.analytics.ga.model.GaImpressionClick
import app.util.createPromotion
import talbetra.com.napps.home.v2.view.NewHomeFragment

class ImpressionClickAction(
        private val promotions: Map<String, String>,
        private val promotionName: String,
        private val fragment: NewHomeFragment
) : Function1<GaImpressionClick, Unit> {
    override fun invoke(gaImpressionClick: GaImpressionClick) {
        val promotion = createPromotion(promotions, promotionName)
        gaImpressionClick.promotion = promotion
        gaImpressionClick.action = "Clique_Home"
        gaImpressionClick.label = fragment.miPathPrefix
    }
}
