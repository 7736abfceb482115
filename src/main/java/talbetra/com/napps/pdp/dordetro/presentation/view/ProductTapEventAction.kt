/*
 * Fills a GaEvent with the fixed category "Produto" and the label given at construction.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import br.com.talbetra.analytics.ga.model.GaEvent

class ProductTapEventAction(private val eventLabel: String) : (GaEvent) -> Unit {
    override fun invoke(event: GaEvent) {
        event.category = "Produto"
        event.label = eventLabel
    }
}
